/*
 * Shows a confirm dialog filled from a ConfirmData argument and reports a tap on allow through the
 * fragment result API. The companion show registers the listener on the same fragment manager the
 * dialog is shown on, so a result posted under the shared request key reaches it. Cancel, allow
 * and taps on the root view all dismiss.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.data.models.ConfirmData
import app.ui.setOnDebouncedClickListener
import app.ui.show
import com.valmetor.mydmv.android.databinding.FragmentDialogConfirmBinding

class ConfirmDialogFragment : app.ui.paywall.PaywallBaseDialogFragment() {
    private lateinit var binding: FragmentDialogConfirmBinding

    companion object {
        /** Shows the dialog on [supportFragmentManager]; [onActionClicked] runs once its action is tapped. */
        fun show(
            supportFragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            confirmData: ConfirmData,
            onActionClicked: (Boolean) -> Unit
        ) {
            // The listener is bound to lifecycleOwner, and registering again for this key replaces
            // any earlier listener.
            supportFragmentManager.setFragmentResultListener("request_action_menu", lifecycleOwner, ActionMenuResultListener(onActionClicked))
            ConfirmDialogFragment().apply { arguments = Bundle().apply { putParcelable("confirm_data", confirmData) } }
                .show(supportFragmentManager, ConfirmDialogFragment::class.java.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.btnAllow.setOnDebouncedClickListener {
            // Posts to the parent fragment manager, the one passed to show, so only allow reaches
            // the callback.
            setFragmentResult("request_action_menu", Bundle())
            dismiss()
        }

        binding.btnCancel.setOnDebouncedClickListener {
            dismiss()
        }

        binding.root.setOnDebouncedClickListener {
            dismiss()
        }


        // Without the argument the views keep their layout defaults.
        arguments?.getParcelable<ConfirmData>("confirm_data")?.let { data ->
            binding.tvTitle.text = data.title
            binding.tvDescription.text = data.description
            // Button titles are string resource ids, unlike the title and description.
            binding.btnCancel.text = getString(data.titleActionCancel)
            binding.btnAllow.text = getString(data.titleActionAllow)
            data.resBgBtnActionAllow?.let { res ->
                binding.btnAllow.setBackgroundResource(res)
            }
            // The image is set and shown only when a resource is given.
            data.resourceImage?.let { res ->
                binding.imgIconApp.setImageResource(res)
                binding.imgIconApp.show()
            }
        }

    }

}
