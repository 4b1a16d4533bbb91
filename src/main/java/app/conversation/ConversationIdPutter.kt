/*
 * Writes a given conversation id string into a Bundle under "conversation_id".
 */
package app.conversation

import android.os.Bundle

class ConversationIdPutter(val conversationId: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("conversation_id", conversationId)
    }
}
