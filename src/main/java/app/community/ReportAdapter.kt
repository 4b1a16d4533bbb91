/*
 * Shows report reasons as a single-choice list. The row at selectedIndex is drawn in colorPrimary
 * with bold text and a tinted checked radio icon; other rows use neutral_1 text and an unselected
 * icon. Tapping a row moves the selection, redraws the old and new rows, and passes the new
 * position to onSelectionChanged.
 */
package app.community

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintTextBinding
import app.ui.setGone
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import com.valmetor.mydmv.android.R

class ReportAdapter(val reports: ArrayList<String>) : RecyclerView.Adapter<ReportAdapter.ReportViewHolder>() {
    /**
     * Starts at 0, so the first reason is selected before any tap. lastSelected starts at the same
     * index so that the first tap redraws row 0.
     */
    var selectedIndex = 0
    var lastSelected = 0
    var onSelectionChanged: (Int) -> Unit = {}
    inner class ReportViewHolder(val binding: ConstraintTextBinding) : RecyclerView.ViewHolder(binding.root)
    {
        init {
            binding.root.setOnDebouncedClickListener {
                // Both rows are notified before lastSelected is overwritten; otherwise the
                // previously selected row would keep its checked look. Tapping the already
                // selected row notifies it twice.
                selectedIndex = adapterPosition
                notifyItemChanged(selectedIndex)
                notifyItemChanged(lastSelected)
                lastSelected = adapterPosition
                onSelectionChanged(adapterPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val binding = ConstraintTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportViewHolder(binding)
    }

    override fun getItemCount(): Int = reports.size

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val report = reports[position]
        // The divider is hidden only under the last row.
        if (holder.adapterPosition == reports.size - 1) {
            holder.binding.divider.setGone()
        } else {
            holder.binding.divider.setVisible()
        }
        with(holder.binding.titleText) {
            text = report
            val primaryTextColor  = if (selectedIndex == holder.adapterPosition) {
                ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary)
            } else {
                ContextCompat.getColor(holder.itemView.context, R.color.neutral_1)
            }
            // If getDrawable returns null, passing null below leaves the row with no start icon.
            val drawable =
                if ( selectedIndex == holder.adapterPosition) {
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_radio_checked)?.also {
                        it.setTintList(ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary)))
                    }
                } else {
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_report_unselect)?.also {
                        it.setTintList(ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.colorGray3)))
                    }
                }
            typeface = if (selectedIndex == holder.adapterPosition) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextColor(primaryTextColor)
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        }

    }
}
