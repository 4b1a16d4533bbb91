package app.network.flows

import okhttp3.ResponseBody
import kotlinx.coroutines.flow.Flow
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Deletes the user's account through the remote data source.
 *
 * @property repository The [NetworkRepository] used to delete the account
 */
class DeleteAccountFlow(
    private val repository: NetworkRepository
) : Flow<Result<ResponseBody>> {
    /**
     * Executes the deletion request and emits a [Result] wrapping
     * the server response or an [ApiError] on failure.
     */
    override suspend fun collect(collector: FlowCollector<Result<ResponseBody>>) {
        // The emit is outside the try, so an exception thrown downstream while the Success value is
        // collected is not caught here and no Error is emitted after it.
        val remote = try {
            repository.remoteDataSource.deleteAccount()
        } catch (e: ApiError) {
            // ApiError is caught before Exception, so it reaches the collector unchanged instead
            // of going through ErrorMapper.
            collector.emit(Result.Error(e))
            return
        } catch (e: Exception) {
            e.printStackTrace()
            // Map other exceptions to an ApiError
            collector.emit(Result.Error(ErrorMapper.toApiError(e)))
            return
        }
        collector.emit(Result.Success(remote))
    }
}
