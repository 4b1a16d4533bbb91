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
    try {
        // Emits exactly one Result: Success with the server's response, or Error; failures never
        // propagate to the collector as exceptions.
        val apiInfo = repository.remoteDataSource.verifyReceipt(data)
        emit(Result.Success(apiInfo))
    } catch (e: ApiError) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toApiError(e)))
    }
})
