/*
 * Fetches the terms for a language code and version name as a cold flow; each collect issues one
 * remote request and emits one Result.
 */
package app.network.flows

import api.response.BaseRemoteResponse
import app.data.models.Term
import kotlinx.coroutines.flow.Flow
import app.network.flows.NetworkRepository
import app.remote.ApiError
import app.ui.ErrorMapper
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

class TermsFlow(
    private val repository: NetworkRepository,
    private val languageCode: String,
    private val versionName: String) : Flow<Result<BaseRemoteResponse<Term>>> {

    override suspend fun collect(collector: FlowCollector<Result<BaseRemoteResponse<Term>>>) {
        val response = try {
            // Both strings are passed to getTerms in this order; swapping them would still
            // compile, since both are String.
            repository.remoteDataSource.getTerms(
                languageCode,versionName
            )
        } catch (e: ApiError) {
            collector.emit(Result.Error(e))
            return
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Result.Error(ErrorMapper.toApiError(e)))
            return
        }
        collector.emit(Result.Success(response))
    }
}
