/*
 * Supplies one pager page per entry in the item list. A null entry becomes the premium page, and
 * any other entry becomes a tutorial page.
 */
package app.paywall

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.data.models.TutorialItem

class PaywallPagerAdapter(
    fragmentManager: FragmentManager,
    private val items: List<TutorialItem?>
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = when (items[position]) {
        null -> PremiumFragment.newInstance()
        else -> TutorialFragment().apply {
            // The item and its index go in arguments rather than the constructor, so they survive
            // when the fragment is re-created.
            arguments = Bundle().apply {
                putParcelable("item", items[position])
                putInt("item_position", position)
            }
        }
    }

    override fun getCount(): Int {
        return items.size
    }
}
