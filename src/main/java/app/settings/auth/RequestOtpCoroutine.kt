/*
 * Success handler for an OTP request. It opens an OtpFragment for the email and puts it in place
 * of the current screen in AuthActivity, sliding in from the right.
 */
package app.settings.auth

import androidx.fragment.app.FragmentTransaction
import app.ui.replaceFragment
import app.ui.setSlideInRightAnimation
import com.valmetor.mydmv.android.ui.settings.auth.AuthActivity
import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment
import okhttp3.ResponseBody

internal class RequestOtpCoroutine(
    private val fragment: LoginFragment,
    private val email: String,
) : suspend (ResponseBody) -> Unit {

    override suspend fun invoke(response: ResponseBody) {
        // Skips navigation when the fragment is detached or hosted by another activity. The
        // response body is never read.
        val state = (fragment.activity as? AuthActivity) ?: return

        OtpFragment.newInstance(email).run {
            state.replaceFragment(this, true, setSlideInRightAnimation)
        }
    }

    /**
     * One animation lambda is shared by every instance.
     */
    companion object {
        private val setSlideInRightAnimation: (FragmentTransaction) -> Unit = {
            it.setSlideInRightAnimation()
        }
    }
}
