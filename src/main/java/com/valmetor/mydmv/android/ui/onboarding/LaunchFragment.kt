/*
 * Onboarding launch screen. After its view is created, a debounced tap on the select-state button
 * goes to an OnboardingStateClickListener that holds this fragment. The fragment gives null as its
 * view model.
 */
package com.valmetor.mydmv.android.ui.onboarding

import android.os.Bundle
import android.view.View
import com.valmetor.mydmv.android.databinding.FragmentLaunchBinding
import app.ui.setOnDebouncedClickListener
import app.onboarding.InjectableFragment as OnboardingFragment
import app.onboarding.OnboardingStateClickListener
import app.binding.fragmentViewBinding
import app.ui.paywall.BaseViewModel

class LaunchFragment : OnboardingFragment() {

    companion object {}

    private val binding by fragmentViewBinding(FragmentLaunchBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSelectState.setOnDebouncedClickListener(OnboardingStateClickListener(this))
    }

    override fun getViewModel(): BaseViewModel? = null
}
