/*
 * Turns the fragment's root view into its generated binding, passed as the factory to the
 * fragment's viewBinding delegate.
 */
package com.valmetor.mydmv.android.ui.reminder

import android.view.View
import com.valmetor.mydmv.android.databinding.FragmentReminderEditExamBinding

object ViewBindingFactory : (View) -> FragmentReminderEditExamBinding {

    /**
     * Binds to the already inflated view rather than inflating a new one.
     */
    override fun invoke(rootView: View): FragmentReminderEditExamBinding =
        FragmentReminderEditExamBinding.bind(rootView)
}
