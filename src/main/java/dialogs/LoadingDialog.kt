/*
 * Shows a spinner in a dialog that the user cannot dismiss. show and onDismiss keep a flag in the
 * companion object, which every instance shares. While one loading dialog is up, any call to show,
 * on any instance, returns without showing anything.
 */
package dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.valmetor.mydmv.android.ui.widget.loading.ProgressView

/**
 * Non-cancelable dialog with the app's spinning [ProgressView], shown while a screen loads;
 * [isShowing] keeps a second show from adding it twice.
 */
class LoadingDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on the fragment rather than on a dialog, so DialogFragment applies it to every
        // dialog it creates, including after recreation.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressView(inflater.context, null).apply { running = true }

    override fun onStart() {
        super.onStart()
        // A transparent window background leaves only the spinner visible. This is done in onStart
        // because the dialog window exists by then.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // isAdded also stops the same instance from being shown twice while it is still attached.
        if (isShowing || isAdded) return
        isShowing = true
        super.show(manager, tag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    companion object {
        /** Whether a loading dialog is on screen. */
        @JvmStatic
        var isShowing = false
    }
}
