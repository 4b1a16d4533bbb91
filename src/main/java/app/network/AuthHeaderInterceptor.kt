/*
 * Adds auth and device headers to each OkHttp request, then sends it with 40-second connect, write
 * and read timeouts. The bearer token is attached only when both the stored token is non-blank and
 * the request carries the header isAuthorizable set to true. If the host cannot be resolved, a
 * CacheClearTask is posted to the main thread and the exception is rethrown.
 */
package app.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.network.flows.LocalRepository
import okhttp3.Interceptor
import okhttp3.Response
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class AuthHeaderInterceptor(
    private val localRepository: LocalRepository,
    private val appContext: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val originalRequest = chain.request()
            val requestBuilder =
                originalRequest.newBuilder().method(originalRequest.method, originalRequest.body)

            val token = localRepository.getAccessToken()
            val isAuthorizable = originalRequest.header("isAuthorizable") == "true"

            if (!token.isNullOrBlank() && isAuthorizable) {
                // addHeader appends rather than replaces, so an Authorization header already on
                // the request is sent alongside this one.
                requestBuilder.addHeader("Authorization", "Bearer $token")
            }

            val deviceId: String? = localRepository.getDeviceId()

            if (!deviceId.isNullOrEmpty()) {
                requestBuilder.addHeader("device-id", deviceId)
            }

            val modifiedRequest = requestBuilder.build()
            return chain
                .withConnectTimeout(40, TimeUnit.SECONDS)
                .withWriteTimeout(40, TimeUnit.SECONDS)
                .withReadTimeout(40, TimeUnit.SECONDS)
                .proceed(modifiedRequest)
        } catch (e: UnknownHostException) {
            // The cache clear runs later on the main looper, so it never blocks this network
            // thread.
            Handler(Looper.getMainLooper()).post(CacheClearTask(appContext))
            // Rethrown so the caller still sees the failure; other IOExceptions skip the cache
            // clear entirely.
            throw e
        }
    }
}
