package app.network.flows

import app.ui.ErrorMapper
import app.ui.Result
import data.network.request.ReceiptLessonData
import errors.ApiError
import kotlinx.coroutines.flow.FlowCollector

/**
 * verify receipt
 */
internal suspend fun FlowCollector<Result<Any>>.verifyReceipt(
    repository: NetworkRepository,
    receiptRequest: ReceiptLessonData
) {
    try {
        // Emits exactly one Result: Success with the server's response, or Error; failures never
        // propagate to the collector as exceptions.
        val apiInfo = repository.remoteDataSource.verifyReceipt(receiptRequest)
        emit(Result.Success(apiInfo))
    } catch (e: ApiError) {
        emit(Result.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(Result.Error(ErrorMapper.toApiError(e)))
    }
}
