/*
 * Failure listener for Google sign-in tasks. The companion holds the single instance that
 * GoogleSignInResultHandler attaches.
 */
package app.settings.auth

import com.google.android.gms.tasks.OnFailureListener

internal class SignInErrorLogger : OnFailureListener {

    override fun onFailure(exception: Exception) {
    }

    companion object {
        val instance = SignInErrorLogger()
    }
}
