/*
 * Shows one paywall tutorial page and takes its image and fallback texts from the TutorialItem
 * argument. When the saved content paywall config has an entry whose index equals this page's
 * item_position, that entry's title and description replace the resource texts. The page uses no
 * view model.
 */
package app.paywall

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.viewBinding
import app.data.models.ContentPaywallConfig
import app.data.models.TutorialItem
import app.prefs.PrefKey
import app.ui.paywall.BaseViewModel
import app.ui.setGone
import app.ui.setVisible
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentPaywallTutorialBinding

class TutorialFragment : PaywallTutorialFragment() {

    private val binding by viewBinding(FragmentPaywallTutorialBinding::bind)

    override fun getViewModel(): BaseViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments and a missing position both default to page 0.
        val position = arguments?.getInt("item_position") ?: 0

        val contentPaywallData = appPrefs.get(PrefKey.CONTENT_PAYWALL_CONFIG, ContentPaywallConfig::class.java)
        // If several entries share the index, the last one is used.
        val contentPaywallItem = contentPaywallData?.data?.findLast { it.index == position }

        // Without an item argument, the views keep their layout defaults.
        arguments?.getParcelable<TutorialItem>("item")?.let {
            binding.imgTutorial.setImageResource(it.imageResource)
            binding.tvTitle.text = contentPaywallItem?.title ?: getString(it.titleResource)
            binding.tvDescription.text = contentPaywallItem?.description ?: getString(it.descriptionResource)
            if (it.hasTeaColor) {
                binding.tvDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTea))
                binding.tvExamsByState.setVisible()
            } else {
                binding.tvDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.slateGrey))
                binding.tvExamsByState.setGone()
            }
        }
    }
}
