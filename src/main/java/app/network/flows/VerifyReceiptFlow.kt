/*
 * Verifies lesson receipt data with the remote source as a cold flow, emitting a single Result per
 * collection, so repeated collection repeats the verification.
 */
package app.network.flows

import api.response.ReceiptResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.ui.ErrorMapper
import app.ui.Result
import data.network.request.ReceiptLessonData
import app.remote.ApiError
import kotlinx.coroutines.flow.FlowCollector

/**
 * verify receipt
 */
class VerifyReceiptFlow(
    repository: NetworkRepository,
    data: ReceiptLessonData
) : Flow<Result<ReceiptResponse>> by flow({
    val apiInfo = try {
        repository.remoteDataSource.verifyReceipt(data)
    } catch (e: ApiError) {
        emit(Result.Error(e))
        return@flow
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toApiError(e)))
        // Stops here so the Success emit after the try is never reached on failure.
        return@flow
    }
    emit(Result.Success(apiInfo))
})
