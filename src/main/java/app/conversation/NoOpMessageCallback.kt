/*
 * Supplies a message click callback that ignores any item passed to it.
 */
package app.conversation

import app.data.models.AttachmentItem

object NoOpMessageCallback : (AttachmentItem) -> Unit {
    override fun invoke(message: AttachmentItem) {
    }
}
