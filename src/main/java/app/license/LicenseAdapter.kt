/*
 * Shows licenses as selectable rows and tracks the selection by id. A row click stores that
 * license's id in selectedId, reports the license through onSelected and rebinds every row.
 * onBindViewHolder then marks a row selected when its id matches selectedId, or marks row 0 while
 * nothing has been chosen. Each row shows the localized name and description and an icon picked by
 * position.
 */
package app.license

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.License
import app.ui.selector as selectLocalized
import app.ui.setOnDebouncedClickListener
import app.ui.toAbsoluteUrl
import com.valmetor.mydmv.android.R
import app.ui.binding.ImageButtonTextBinding
import com.bumptech.glide.Glide

class LicenseAdapter(
    val licenses: List<License>,
    @JvmField var selectedId: String?,
) : RecyclerView.Adapter<LicenseAdapter.LicenseViewHolder>() {
    /**
     * Runs after selectedId is updated, so a listener that reads selectedId sees the new value;
     * the default does nothing.
     */
    var onSelected: (item: License) -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    inner class LicenseViewHolder(val binding: ImageButtonTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnDebouncedClickListener {
                selectedId = licenses[bindingAdapterPosition].id
                onSelected.invoke(licenses[bindingAdapterPosition])
                // Rebinds every row, so the previously selected row loses its highlight and the
                // new one gains it.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenseViewHolder {
        val binding = ImageButtonTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LicenseViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Gives each position its own view type, so a holder is only reused for the same position.
        return position
    }

    override fun getItemCount(): Int {
        return licenses.size
    }

    override fun onBindViewHolder(holder: LicenseViewHolder, position: Int) {
        val item = licenses[position]

        // Initialize default visual state
        if (holder.bindingAdapterPosition == 0 && selectedId == null) {
            // With no selection yet, row 0 is drawn as selected, but selectedId stays null until a
            // click.
            holder.binding.actionButton.isSelected = true
            holder.binding.infoContainer.isSelected = true
        } else {
            holder.binding.actionButton.isSelected = item.id == selectedId
            holder.binding.infoContainer.isSelected = item.id == selectedId
        }

        holder.binding.bodyText.text = item.name.selectLocalized(item.esName)
        holder.binding.titleText.text = item.description.selectLocalized(item.esDescription)

        try {
            Glide.with(holder.binding.root.context)
                .load(
                    when (holder.bindingAdapterPosition) {
                        0 -> R.drawable.ic_car_vehicle
                        1 -> R.drawable.ic_cdl_vehicle
                        else -> R.drawable.ic_moto_vehicle
                    },
                )
                .into(holder.binding.iconImage)
        } catch (ex: Exception) {
            Glide.with(holder.binding.root.context)
                .load(item.image?.src?.toAbsoluteUrl())
                .into(holder.binding.iconImage)
        }
    }
}
