/*
 * Handles the Open and Maybe Later buttons of a new-message dialog. Open reads conversation_id
 * from the arguments and routes it by host activity. MainActivity opens its ask screen, and a
 * DorviZoActivity whose current fragment is a DorviZoFragment loads the conversation in place. Any
 * other host starts MainActivity with the same extras, and every path then dismisses the dialog.
 */
package app.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.viewBinding
import app.ui.currentFragment
import app.ui.setOnDebouncedClickListener
import com.valmetor.mydmv.android.databinding.FragmentDialogNewMessageNotificationBinding
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoActivity
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoFragment
import com.valmetor.mydmv.android.ui.main.MainActivity

class NewMessageDialogFragment : NotificationDialogFragmentBase() {
    private val binding: FragmentDialogNewMessageNotificationBinding by viewBinding(FragmentDialogNewMessageNotificationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnOpen.setOnDebouncedClickListener {
            val conversationId = arguments?.getString("conversation_id")
            val activity = activity
            if (activity is MainActivity) {
                activity.handleOpenAskScreen(true, conversationId)
            } else if (activity is DorviZoActivity) {
                (activity.currentFragment as? DorviZoFragment)?.apply {
                    // A missing conversation_id becomes an empty string here, while the other
                    // branches pass it on as null.
                    val resolvedId = conversationId.orEmpty()
                    this.conversationId = resolvedId
                    requestConversationMessage(resolvedId)
                }
            } else {
                val intent = Intent(activity, MainActivity::class.java).apply {
                    // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in the task to the
                    // front and hands it this intent instead of stacking a new instance.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("open_ask_screen", true)
                    putExtra("conversation_id", conversationId)
                }
                startActivity(intent)
            }
            dismiss()
        }

        binding.tvMaybeLater.setOnDebouncedClickListener {
            dismiss()
        }
    }

    companion object
}
