/*
 * Shows billing products as selectable rows, pairing each ProductDetails with the config entry
 * that has the same product id for its description and popular styling. A tap on a row stores its
 * adapter position in selectedIndex, redraws every row so only that row is marked selected, then
 * calls onSelected with the new index.
 */
package app.paywall

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.models.PaywallConfig
import app.ui.setOnDebouncedClickListener
import com.android.billingclient.api.ProductDetails
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.ItemBillingTrialBinding

class BillingProductAdapter(
    private val products: List<ProductDetails>,
    private val config: PaywallConfig?
) : RecyclerView.Adapter<BillingProductAdapter.ProductViewHolder>() {

    /**
     * Starts at the first product and is read on each bind, so a change made from outside shows
     * only after the rows are bound again.
     */
    var selectedIndex: Int = 0

    var onSelected: (Int) -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    inner class ProductViewHolder(val binding: ItemBillingTrialBinding)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnDebouncedClickListener {
                selectedIndex = bindingAdapterPosition
                // A full redraw is needed so the row that was selected before also loses its
                // selected state.
                notifyDataSetChanged()
                onSelected(selectedIndex)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductViewHolder(ItemBillingTrialBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        // When several config entries share the product id, findLast makes the last one win; with
        // no config or no match, the name text is set to null.
        val selectedConfig = config?.products?.findLast { it.productId == product.productId }

        holder.binding.tvName.text = selectedConfig?.desc
        holder.binding.tvPrice.text = "${offerLabel(product)}/${product.price}"

        val isPopular = selectedConfig?.isPopular ?: false
        if (isPopular) {
            holder.binding.tvName.apply {
                setBackgroundResource(R.drawable.bg_yellow_has_radius)
                setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorBlack))
            }
        }

        // Fall back to the first item when the stored index is out of range
        val safeIndex = selectedIndex.takeIf { it in products.indices } ?: 0
        holder.binding.contentLayout.isSelected = (safeIndex == holder.bindingAdapterPosition)
    }

    override fun getItemCount(): Int = products.size
}
