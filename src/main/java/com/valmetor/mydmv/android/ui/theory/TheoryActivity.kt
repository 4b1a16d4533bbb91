package com.valmetor.mydmv.android.ui.theory

import android.widget.FrameLayout
import base.BaseActivity
import app.ui.binding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.showFragment
import viewbinding.activityViewBinding

@AndroidEntryPoint
class TheoryActivity : BaseActivity() {

    /**
     * Set by other screens before a fragment reads it; while it is null, the terms fragment loads
     * nothing.
     */
    var htmlContent: String? = null

    private val binding by activityViewBinding(ActivityContainerBinding::inflate)

    override fun setupContent() {
        prepareLayout()
        showFragment(TheoryFragment(), addToBackStack = false)
    }

    /**
     * The ad container is the banner view from the shared container layout.
     */
    override fun getAdContainer(): FrameLayout = binding.viewAds
}
