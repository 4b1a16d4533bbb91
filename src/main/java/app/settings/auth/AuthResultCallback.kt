/*
 * Handles a successful Facebook login for the login screen by passing the returned access token to
 * the fragment's view model. That model's Facebook login flow reports loading and errors back to
 * the model and hands its outcome to the success or error continuation.
 */
package app.settings.auth

import androidx.lifecycle.lifecycleScope
import data.network.request.SocialLoginRequest as AuthRequest
import app.ui.onError
import app.ui.onSuccess
import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kotlinx.coroutines.flow.launchIn
import app.viewmodel.bindError
import app.viewmodel.bindLoading

class AuthResultCallback(val fragment: LoginFragment) : FacebookCallback<LoginResult> {

    override fun onError(error: FacebookException) {
    }

    override fun onSuccess(result: LoginResult) {
        result.apply {
            val model = fragment.authViewModel
            // The flow is collected in the fragment's lifecycle scope, so collection is cancelled
            // once that lifecycle is destroyed.
            model.loginWithFacebook(AuthRequest(accessToken.token)).bindLoading(model).bindError(model)
                .onSuccess(
                    FacebookLoginContinuation(
                        fragment,
                        null
                    )
                )
                .onError(action = FacebookLoginErrorContinuation(null))
                .launchIn(fragment.lifecycleScope)
        }
    }

    override fun onCancel() {

    }
}
