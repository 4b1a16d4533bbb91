package com.valmetor.mydmv.android.ui.onboarding

import android.os.Bundle
import android.view.View
import com.valmetor.mydmv.android.databinding.FragmentLaunchBinding
import extensions.setOnDebouncedClickListener
import fragment.OnboardingFragment
import app.onboarding.OnboardingStateClickListener
import viewbinding.fragmentViewBinding
import app.ui.paywall.BaseViewModel

class LaunchFragment : OnboardingFragment() {

    companion object {}

    private val binding by fragmentViewBinding(FragmentLaunchBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Debounced so rapid taps do not start state selection twice.
        binding.btnSelectState.setOnDebouncedClickListener(OnboardingStateClickListener(this))
    }

    /**
     * No view model is attached to this screen.
     */
    override val viewModel: BaseViewModel?
        get() = null
}
