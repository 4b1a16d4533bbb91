/*
 * Handles the result of the Google sign-in activity. On RESULT_OK it gets the signed-in account
 * task from the returned intent. It then attaches GoogleSignInSuccessListener to log in, plus the
 * shared failure listener.
 */
package app.settings.auth

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn

internal class GoogleSignInResultHandler(
    private val fragment: LoginFragment,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancel, is ignored, and no listener is attached.
        if (result.resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            task.addOnCompleteListener(GoogleSignInSuccessListener(task, fragment))
            task.addOnFailureListener(SignInErrorLogger.instance)
        }
    }
}
