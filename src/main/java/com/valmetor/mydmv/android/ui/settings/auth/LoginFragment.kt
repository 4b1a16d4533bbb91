/*
 * Builds the sign-in screen. Once the view exists, it wires the close image, the continue button,
 * the email field and the two provider views to listener objects that each receive this fragment.
 * It then prepares a Google sign-in client and the Facebook SDK with a callback manager. Google
 * results come back through signInLauncher and its GoogleSignInResultHandler, and Facebook results
 * through the AuthResultCallback registered on the callback manager. runIfNetworkAvailable runs an
 * action only on an internet-capable network and otherwise asks AppCache to show its no-connection
 * message.
 */
package com.valmetor.mydmv.android.ui.settings.auth

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.binding.viewBinding
import app.dialog.AppCache
import app.settings.auth.AuthResultCallback
import app.settings.auth.CloseActivityClickListener
import app.settings.auth.EmailChangeClickAction
import app.settings.auth.EmailTextWatcher
import app.settings.auth.FacebookLoginClickListener
import app.settings.auth.GoogleLoginClickListener
import app.settings.auth.GoogleSignInResultHandler
import app.settings.auth.LoginFragmentBase
import app.ui.setOnDebouncedClickListener
import app.ui.setupHideKeyboard
import app.ui.paywall.BaseViewModel
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentLoginBinding
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class LoginFragment : LoginFragmentBase() {

    val binding: FragmentLoginBinding by viewBinding(FragmentLoginBinding::bind)

    val authViewModel: AuthViewModel by viewModels()

    /**
     * The base class gets the fragment-scoped AuthViewModel through this override.
     */
    override fun getViewModel(): BaseViewModel = authViewModel

    var loginManager: LoginManager? = null
    var callbackManager: CallbackManager? = null
    var googleClient: GoogleSignInClient? = null
    /**
     * The launcher is registered in a field initializer so that registration happens before the
     * fragment reaches CREATED, as the Activity Result API requires; registering it in
     * onViewCreated would throw.
     */
    var signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GoogleSignInResultHandler(this)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { it.setupHideKeyboard(binding.root) }

        binding.apply {
            imgClose.setOnDebouncedClickListener(CloseActivityClickListener(this@LoginFragment))
            btnContinue.setOnDebouncedClickListener(GoogleLoginClickListener(this@LoginFragment))
            edtMail.addTextChangedListener(EmailTextWatcher(this@LoginFragment))
            viewFacebook.setOnDebouncedClickListener(FacebookLoginClickListener(this@LoginFragment))
            viewGoogle.setOnDebouncedClickListener(EmailChangeClickAction(this@LoginFragment))
        }

        // The Google result will carry an ID token requested for the default_web_client_id
        // resource, plus the account email.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleClient = GoogleSignIn.getClient(requireActivity(), gso)

        // The SDK is initialised and given its application id before LoginManager.getInstance is
        // called, so the login manager works with a configured SDK.
        FacebookSdk.sdkInitialize(requireActivity())
        // The value comes from the fb_login_protocol_scheme resource and is set as the SDK's
        // applicationId ahead of creating the login manager.
        val applicationId = getString(R.string.fb_login_protocol_scheme)
        FacebookSdk.setApplicationId(applicationId)

        loginManager = LoginManager.getInstance()

        // This same instance is both stored in callbackManager and registered with
        // AuthResultCallback, so Facebook results delivered through callbackManager reach that
        // callback.
        val manager = CallbackManager.Factory.create()
        callbackManager = manager

        loginManager?.let {
            val loginCallback = AuthResultCallback(this)
            it.registerCallback(manager, loginCallback)
        }
    }

    companion object {
        // Runs the action only when an internet-capable network is active
        @JvmStatic
        fun runIfNetworkAvailable(fragment: LoginFragment, action: () -> Any?) {
            val context = fragment.requireContext()
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
            val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            // A null active network gives false, and so do null capabilities, since the safe call
            // yields null and is compared with true. Only an advertised NET_CAPABILITY_INTERNET
            // counts; validation is not checked.
            val hasInternet = if (activeNetwork != null) {
                connectivityManager.getNetworkCapabilities(activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            } else {
                false
            }
            if (hasInternet) {
                // The action's result is discarded; the Any? return type lets callers pass lambdas
                // of any result type.
                action()
            } else {
                AppCache.getInstance(fragment.requireContext()).showNoConnection()
            }
        }
    }
}
