/*
 * Builds a small dialog whose close icon and Yes button each get a debounced listener object that
 * is handed this dialog.
 */
package com.valmetor.mydmv.android.ui.courses.detail

import android.os.Bundle
import android.view.View
import app.binding.dialogViewBinding
import app.ui.setOnDebouncedClickListener
import com.valmetor.mydmv.android.databinding.FragmentDialogEnjoyLearningBinding
import courses.detail.callbacks.DismissRatingClick
import courses.detail.callbacks.HiltEnjoyLearningDialogFragment
import courses.detail.callbacks.RatingRequestClickListener

class EnjoyLearningDialogFragment : HiltEnjoyLearningDialogFragment() {

    companion object

    /**
     * dialogViewBinding binds against the dialog's own view.
     */
    private val binding by dialogViewBinding(FragmentDialogEnjoyLearningBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The close icon and the Yes button each get their own listener class, both built with
        // this dialog.
        binding.imgClose.setOnDebouncedClickListener(RatingRequestClickListener(this))
        binding.btnYes.setOnDebouncedClickListener(DismissRatingClick(this))
    }

}
