/*
 * RecyclerView adapter that shows ProductDetails as cards sized to fit three across the screen. A
 * click stores the row in selectedPosition, rebinds every row, then reports the position through
 * onItemClick. Binding highlights the selected card and shows the most-popular badge only on the
 * row at position 1.
 */
package app.paywall

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBillingBinding
import app.ui.getScreenWidth
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import com.android.billingclient.api.ProductDetails
import com.valmetor.mydmv.android.R

class ProductAdapter(private val products: List<ProductDetails>) :
    RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    /**
     * Shared by all holders; if it is outside the list range, binding highlights row 0 instead.
     */
    var selectedPosition = 0
    /**
     * No-op by default, so clicks only change the highlight until the owner sets this.
     */
    var onItemClick: (Int) -> Unit = {}

    override fun getItemCount(): Int = products.size

    @SuppressLint("NotifyDataSetChanged")
    inner class ProductViewHolder(val binding: ItemBillingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            with(binding.root) {
                val screenWidth = getScreenWidth(context)
                // Three cards with four gaps: a 1080 px screen and a 16 px space gives (1080 - 64)
                // / 3 = 338.67, truncated to 338 px.
                val itemWidth = (screenWidth - (resources.getDimension(R.dimen.space_item_default) * 4)) / 3
                binding.card.layoutParams.width = itemWidth.toInt()
            }

            binding.root.setOnDebouncedClickListener {
                // During removal, bindingAdapterPosition can be -1; binding then highlights row 0,
                // but onItemClick still receives -1.
                selectedPosition = bindingAdapterPosition
                // Every row is rebound so that the previously selected card loses its highlight.
                notifyDataSetChanged()
                onItemClick(selectedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            ItemBillingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = products[position]
        val binding = holder.binding

        binding.tvTitle.text = item.title
        binding.tvPrice.text = item.getOfferToken()
        binding.tvDescription.text = binding.root.context.getString(R.string.full_access)

        val lastPosition = products.size

        // Example: 3 products with selectedPosition 5 gives 0, so the first card is highlighted.
        val currentPosition: Int = if (selectedPosition in 0 until lastPosition) {
            selectedPosition
        } else {
            0
        }

        // The badge goes on the second card whatever the selection is.
        if (holder.bindingAdapterPosition == 1) {
            binding.tvMostPopular.setVisible()
        } else {
            binding.tvMostPopular.setInvisible()
        }

        // The selected card hides viewTop and shows both tmp views; every other card does the
        // reverse.
        if (currentPosition == holder.bindingAdapterPosition) {
            binding.card.isSelected = true
            binding.viewTop.setGone()
            binding.viewTmpTop.setVisible()
            binding.viewTmpBottom.setVisible()
        } else {
            binding.card.isSelected = false
            binding.viewTop.setVisible()
            binding.viewTmpTop.setGone()
            binding.viewTmpBottom.setGone()
        }
    }
}
