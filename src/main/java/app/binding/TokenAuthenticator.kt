/*
 * Supplies an OkHttp authenticator that refreshes the session tokens when a response asks for
 * authentication, then retries the request with the new access token. It blocks the calling thread
 * while a flow calls refreshToken on the shared SessionHolder session with the stored refresh
 * token. On success it stores the returned tokens in LocalRepository; on error it records the
 * failure. Returning null tells OkHttp to stop and hand back the original response.
 */
package app.binding

import app.network.flows.LocalRepository
import app.ui.ErrorMapper
import app.ui.Result
import app.ui.onError
import app.ui.onSuccess
import data.network.request.RefreshTokenRequest
import app.remote.ApiError
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(private val localRepository: LocalRepository) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val requestString = response.request.url.toString()

        // Requests whose URL contains "login" are never retried, so a rejected sign-in goes
        // straight back to the caller.
        if (requestString.contains("login")) return null
        // Refresh the tokens before retrying the request with the new access token
        var refreshFailed = false
        // runBlocking waits for the coroutine started by launchIn below, so refreshFailed is
        // settled before it is read.
        runBlocking {
            if (SessionHolder.instance == null) {
                SessionHolder.instance = SessionHolder()
            }

            (SessionHolder.instance as SessionHolder).session?.let {

                flow {
                    val refreshed = try {
                        val refreshToken = localRepository.prefs.getString("KEY_REFRESH_TOKEN", "")
                        val serverResponse = it.refreshToken(RefreshTokenRequest(refreshToken = refreshToken ?: ""))
                        val responseData = serverResponse.body()

                        if (serverResponse.isSuccessful && responseData != null) {
                            responseData
                        } else {
                            // A non-success status or an empty body is turned into an error and
                            // thrown, landing in one of the catch blocks below.
                            throw ErrorMapper.toServerError(serverResponse)
                        }
                    } catch (e: ApiError) {
                        emit(Result.Error(e))
                        return@flow
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emit(Result.Error(ErrorMapper.toApiError(e)))
                        return@flow
                    }
                    emit(Result.Success(refreshed))
                }
                    .onSuccess {
                        localRepository.setAccessToken(it.data?.accessToken)
                        localRepository.setRefreshToken(it.data?.refreshToken)
                    }
                    .onError(normalAction = { refreshFailed = true }, commonAction = { refreshFailed = true })
                    .launchIn(this)
            }
        }

        // Any error result from the refresh flow returns the original response instead of
        // retrying.
        if (refreshFailed) return null

        // The Authorization header is replaced rather than added, so the retried request carries
        // exactly one bearer token.
        return response.request.newBuilder()
            .removeHeader("Authorization")
            .addHeader("Authorization", "Bearer " + localRepository.getAccessToken())
            .build()
    }
}
