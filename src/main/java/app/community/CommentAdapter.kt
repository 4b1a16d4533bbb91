/*
 * Lists comments with author name, content, a Glide-loaded avatar and a relative "time ago" label
 * built from updatedAt. Each row's thirdTextView passes its position to onReportClick, which the
 * owner replaces after construction; until then, clicks do nothing.
 */
package app.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.Comment
import app.ui.binding.CircleAvatarBinding
import app.ui.setOnDebouncedClickListener
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class CommentAdapter(val comments: ArrayList<Comment>) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    inner class CommentViewHolder(val binding: CircleAvatarBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.thirdTextView.setOnDebouncedClickListener {
                // The position is read at click time, so it follows later moves, but it can be -1
                // (RecyclerView.NO_POSITION) while a row is being removed.
                onReportClick.invoke(adapterPosition)
            }
        }

    }

    var onReportClick: (Int) -> Unit = {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = CircleAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    override fun getItemCount(): Int = comments.size

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = comments[position]
        holder.binding.apply {
            // Falls back to "user" when there is no author or fullName is null or empty.
            secondTextView.text = if (comment.user?.fullName.isNullOrEmpty()) "user" else comment.user?.fullName
            // A null updatedAt shows "Just now". Otherwise the string is parsed as UTC ISO time
            // with milliseconds.
            fourthTextView.text = comment.updatedAt?.let {
                val currentTime = Calendar.getInstance()
                val postedTime = Calendar.getInstance()
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                format.timeZone = TimeZone.getTimeZone("UTC")
                val createdTime = format.parse(it)
                // If parse returns null, postedTime stays at the current time, and every
                // difference below is 0, giving "Just now".
                postedTime.time = createdTime ?: postedTime.time
                // Each unit is the difference of one calendar field, checked from years down, and
                // the first positive one is shown. For example, posted at 2:10:30 and viewed at
                // 2:40:45 on the same day gives minutesBetween 30, so "30 mins ago".
                val yearsBetween = currentTime.get(Calendar.YEAR) - postedTime.get(Calendar.YEAR)
                val monthsBetween = currentTime.get(Calendar.MONTH) - postedTime.get(Calendar.MONTH)
                val daysBetween = currentTime.get(Calendar.DATE) - postedTime.get(Calendar.DATE)
                val hoursBetween = currentTime.get(Calendar.HOUR_OF_DAY) - postedTime.get(Calendar.HOUR_OF_DAY)
                val minutesBetween = currentTime.get(Calendar.MINUTE) - postedTime.get(Calendar.MINUTE)
                val secondsBetween = currentTime.get(Calendar.SECOND) - postedTime.get(Calendar.SECOND)
                when {
                    // An "s" is added only when the count is greater than 1.
                    yearsBetween > 0 -> "$yearsBetween year" + "${if (yearsBetween <= 1) "" else "s"} ago"
                    monthsBetween > 0 -> "$monthsBetween month" + "${if (monthsBetween <= 1) "" else "s"} ago"
                    daysBetween > 0 -> "$daysBetween day" + "${if (daysBetween <= 1) "" else "s"} ago"
                    hoursBetween > 0 -> "${hoursBetween}h ago"
                    minutesBetween > 0 -> "$minutesBetween min" + "${if (minutesBetween <= 1) "" else "s"} ago"
                    secondsBetween > 0 -> "${secondsBetween}s ago"
                    else -> "Just now"
                }
            } ?: run { "Just now" }
            firstTextView.text = comment.content
            Glide.with(holder.itemView.context).load(comment.user?.avatar?.src).centerCrop().into(avatarImage)
        }
    }
}
