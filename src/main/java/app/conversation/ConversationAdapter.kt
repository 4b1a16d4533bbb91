/*
 * Binds a fixed list of AttachmentItem messages to two-line rows, with the message text on the
 * first line and its update time on the second. Row clicks are debounced and passed to the
 * replaceable onItemClick callback along with the item at the holder's current position. The
 * adapter only reads the list and never changes it.
 */
package app.conversation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.AttachmentItem
import app.ui.binding.TextPairBinding
import app.ui.setOnDebouncedClickListener
import java.text.SimpleDateFormat
import java.util.TimeZone

class ConversationAdapter(
    private val messages: List<AttachmentItem>
) : RecyclerView.Adapter<ConversationAdapter.MessageHolder>() {

    /**
     * Defaults to NoOpMessageCallback, so clicks made before a callback is assigned are ignored.
     */
    var onItemClick: (AttachmentItem) -> Unit = NoOpMessageCallback

    inner class MessageHolder(
        val binding: TextPairBinding
    ) : RecyclerView.ViewHolder(binding.layout) {

        init {
            binding.layout.setOnDebouncedClickListener {
                // NO_POSITION is -1 when the holder is detached or its item was removed, and
                // indexing messages with it would throw.
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClick(messages[adapterPosition])
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(
        holder: MessageHolder,
        position: Int
    ) {
        val item = messages[position]

        holder.binding.titleText.text = item.message

        // Shows the ISO timestamp as a 12-hour clock time
        holder.binding.subtitleText.text = item.updatedAt?.let {
            // The trailing Z is matched as a literal, so the parser's zone is set to UTC
            // explicitly.
            val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse(it)
            // The parsed instant is shown in the device's default zone, so 14:05 UTC reads 02:05
            // PM on a UTC device. A null updatedAt shows a single space, and a string that doesn't
            // fit the pattern makes parse throw ParseException.
            SimpleDateFormat("hh:mm aa").format(time)
        } ?: " "
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageHolder {
        val binding = TextPairBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MessageHolder(binding)
    }

    override fun getItemCount(): Int = messages.size

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int) = position
}
