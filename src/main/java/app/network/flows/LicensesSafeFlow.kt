/*
 * Fetches the license list from the repository's remote source and emits it as one Result per
 * collection, turning thrown errors into values.
 */
package app.network.flows

import api.response.LicenseResponse
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LicensesSafeFlow(

    private val repository: NetworkRepository

) : Flow<Result<LicenseResponse>> {

    override suspend fun collect(
        collector: FlowCollector<Result<LicenseResponse>>) {
        // An ApiError reaches the collector unchanged, while any other exception is printed and
        // then converted by ErrorMapper.
        val data = try {
            repository.remoteDataSource.getLicenses()
        } catch (e: ApiError) {
            collector.emit(Result.Error(e))
            return
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toApiError(e)))
            return
        }
        collector.emit(Result.Success(data))
    }
}
