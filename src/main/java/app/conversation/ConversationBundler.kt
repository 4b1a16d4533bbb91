/*
 * Writes the wrapped message's id into a Bundle under "conversation_id".
 */
package app.conversation

import android.os.Bundle
import app.data.models.AttachmentItem as Message

class ConversationBundler(val conversation: Message) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("conversation_id", conversation.id)
    }
}
