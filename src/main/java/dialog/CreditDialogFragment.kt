/*
 * Builds a plain AlertDialog with a fixed title, a fixed message and an OK button. The button's
 * null listener only lets the dialog close.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.valmetor.mydmv.android.R

/** The result screen's custom rating dialog, shown after a course result. */
class CreditDialogFragment : DialogFragment() {
    /**
     * The dialog is built in onCreateDialog, so DialogFragment can rebuild it from the same
     * resources after a configuration change.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.credit_dialog_title)
            .setMessage(R.string.credit_dialog_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
