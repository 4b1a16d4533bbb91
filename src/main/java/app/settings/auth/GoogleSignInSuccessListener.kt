/*
 * When the Google account task completes, takes its ID token and sends it to
 * authViewModel.loginWithGoogle. Errors pass through bindError, then go to the success and error
 * handlers, with the flow bound to the fragment's lifecycle scope.
 */
package app.settings.auth

import androidx.lifecycle.lifecycleScope
import data.network.request.SocialLoginRequest as AuthRequest
import app.ui.onError
import app.ui.onSuccess
import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.launchIn
import app.viewmodel.bindError

internal class GoogleSignInSuccessListener(
    private val task: Task<GoogleSignInAccount>,
    private val fragment: LoginFragment,
) : OnCompleteListener<GoogleSignInAccount> {

    override fun onComplete(it: Task<GoogleSignInAccount>) {
        // Reads the result from the task given to the constructor, not from the callback
        // parameter. GoogleSignInResultHandler registers this listener on that same task.
        val account: GoogleSignInAccount? = task.result
        // The token is null when there is no account or no ID token, and the request is still sent
        // with it.
        val token = account?.idToken

        with(fragment.authViewModel) {
            loginWithGoogle(AuthRequest(idToken = token))
                .bindError(this)
                .onSuccess(LoginGoogleSignInHandler(fragment))
                .onError(LoginGoogleErrorHandler())
                .launchIn(fragment.lifecycleScope)
        }
    }
}
