package com.valmetor.mydmv.android.ui.result

import android.view.View
import com.valmetor.mydmv.android.databinding.FragmentTestExamResultDetailBinding

/**
 * Used by viewBinding to bind this fragment's layout to its generated binding class.
 */
object TestExamResultDetailBinder: (View) -> FragmentTestExamResultDetailBinding{
    // Throws NullPointerException naming the first required view missing from the layout
    override fun invoke(view: View): FragmentTestExamResultDetailBinding {
        return FragmentTestExamResultDetailBinding.bind(view)
    }
}
