/*
 * Wraps a TopicsManager call in a coroutine and returns it to callers as a Guava ListenableFuture.
 */
package app.topics

import b2.GetTopicsRequest
import b2.GetTopicsResponse
import b2.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

abstract class TopicsFutures {

    class Api33Ext4JavaImpl(val mTopicsManager: TopicsManager) : TopicsFutures() {
        // Delegates to the TopicsManager method.
        fun getTopicsAsync(
            request: GetTopicsRequest
        ): ListenableFuture<GetTopicsResponse> {
            // Each call runs in a new scope on the Main dispatcher with no parent job. The future
            // completes with the result or the failure of getTopics.
            return CoroutineScope(Dispatchers.Main).async {
                mTopicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }
}
