package com.valmetor.mydmv.android.ui.result

import android.view.View
import com.valmetor.mydmv.android.databinding.FragmentTestExamResultBinding

/**
 * Used by viewBinding to bind the result layout to its generated binding class.
 */
object TestExamResultBinder : (View) -> FragmentTestExamResultBinding {
    // Throws NullPointerException naming the first required view missing from the layout
    override fun invoke(view: View): FragmentTestExamResultBinding {
        return FragmentTestExamResultBinding.bind(view)
    }
}
