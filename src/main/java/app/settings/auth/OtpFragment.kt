/*
 * Shows the code-entry screen for the email passed in the arguments. A 30-second countdown keeps
 * the resend text disabled until it ends. Back, continue and resend taps and OTP text changes go
 * to helper objects that are given this fragment, and they read its public binding, email and view
 * model, so the view must exist while they run. The timer is cancelled when the view is destroyed,
 * so its callbacks stop writing to the binding.
 */
package app.settings.auth

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.ui.focusAndShowKeyboard
import app.ui.setOnDebouncedClickListener
import app.ui.setupHideKeyboard
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentOtpBinding
import com.valmetor.mydmv.android.ui.settings.auth.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OtpFragment : OtpFragmentBase() {

    var email: String = ""

    val authViewModel: AuthViewModel by viewModels()
    override fun getViewModel(): AuthViewModel = authViewModel

    val binding: FragmentOtpBinding by viewBinding(FragmentOtpBinding::bind)

    /**
     * Ticks about once a second and shows whole seconds left, so 29500 ms remaining displays "29".
     */
    val timer = object : CountDownTimer(30000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvResendCode.text = (millisUntilFinished / 1000).toString()
            binding.tvResendCode.isEnabled = false
        }

        override fun onFinish() {
            binding.tvResendCode.text = getString(R.string.resend_code)
            binding.tvResendCode.isEnabled = true
        }
    }

    override fun onDestroyView() {
        // This is cancelled before super, so no later tick or finish touches a released binding.
        timer.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no "email" argument, the screen shows an empty string.
        email = arguments?.getString("email") ?: ""

        activity?.let {
            setupHideKeyboard(it, binding.root)
        }

        timer.start()

        binding.tvEmail.text = email

        binding.imgBack.setOnDebouncedClickListener(ResendBackClickListener(this))
        binding.btnContinue.setOnDebouncedClickListener(VerifyCodeClickListener(this))
        binding.tvResendCode.setOnDebouncedClickListener(ResendCodeClickListener(this))

        binding.edtOTP.addTextChangedListener(PasswordTextWatcher(this))

        // This runs on the fragment's lifecycleScope, which is cancelled only when the fragment is
        // destroyed, not just its view.
        lifecycleScope.launch {
            delay(500)
            requireActivity().focusAndShowKeyboard(binding.edtOTP)
        }
    }

    /**
     * This is an empty companion so that newInstance can be declared as an extension on it.
     */
    companion object
}

/** The code-entry screen for [email], which the code was sent to. */
fun OtpFragment.Companion.newInstance(email: String) = OtpFragment().apply {
    // The "email" key must match the one read in onViewCreated.
    arguments = android.os.Bundle().apply { putString("email", email) }
}
