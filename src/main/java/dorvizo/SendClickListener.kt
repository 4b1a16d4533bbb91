/*
 * Click handler that sends the typed text via createMessage, appends it locally as an
 * AttachmentItem, scrolls to it and clears the input.
 */
package dorvizo

import android.view.View
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoFragment
import app.data.models.AttachmentItem

internal class SendClickListener(val fragment: DorviZoFragment) : (View ) ->Unit {
    override fun invoke(p1: View) {

        fragment.binding.let {
            fragment.createMessage(it.editText.text.toString())
            // Update the messages and notify the adapter

            fragment.messages.add(AttachmentItem(message = it.editText.text.toString()))
            // After the add, size - 1 is the new item's index. For example, 4 existing messages
            // become 5, so index 4 is inserted.
            it.recyclerViewMessage.adapter?.notifyItemInserted(fragment.messages.size - 1)
            // Scroll to the latest message
            it.recyclerViewMessage.scrollToPosition(fragment.messages.size - 1)
            // The input is cleared only after both earlier reads of the text.
            it.editText.setText("")
        }
    }
}
