/*
 * Shows the user's conversations and gates every way of opening one behind a limit-type purchase
 * flow on paywallDialog. onViewCreated gives the adapter the shared conversations list, installs
 * the click handlers and then loads the list. requestListConversation fetches through askViewModel
 * and refills that same list in place. A successful picker result reloads the list the same way.
 */
package app.conversation

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.FeatureKey
import app.binding.viewBinding
import app.data.models.AttachmentItem as Message
import app.ui.binding.FragmentAskBinding
import app.ui.getAndroidId
import app.ui.onError
import app.ui.onSuccess
import app.ui.paywall.BaseViewModel
import app.ui.setGone
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import app.viewmodel.bindCommonError
import com.valmetor.mydmv.android.ui.discussion.ask.AskViewModel
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher
import kotlinx.coroutines.flow.launchIn

class AskFragment : AskBaseFragment() {
    val binding: FragmentAskBinding by viewBinding(FragmentAskBinder)
    private val askViewModel by viewModels<AskViewModel>()
    /**
     * The adapter receives this exact list instance in onViewCreated, so it must be changed in
     * place with clear and addAll, never reassigned, or the adapter stops seeing updates.
     */
    val conversations = arrayListOf<Message>()
    companion object {}
    override fun getViewModel(): BaseViewModel = askViewModel

    @JvmField val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestListConversation(null)
        }
    }

    /**
     * A tap does not open the conversation directly. DorviZoItemOpener for the tapped message is
     * passed as onPurchased, and if paywallDialog is null the tap does nothing.
     */
    private fun eventConversationOnClicked(message: Message) {
        paywallDialog?.startPurchase(
            condition = FeatureKey.ASK.value,
            conditionType = PaywallLauncher.Condition.LIMIT,
            onPurchased = DorviZoItemOpener(this, message)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun requestListConversation(succeedExtra: String?) {
        askViewModel.getListConversation(activity?.getAndroidId() ?: "")
            .bindCommonError(askViewModel)
            .onSuccess {
                // The flow is collected in the fragment's lifecycleScope, which can outlive the
                // view. Returning here keeps binding from being touched after the view is gone.
                if (view == null) return@onSuccess
                // A null or empty result leaves the previous list, the RecyclerView visibility and
                // the new-message group exactly as they were.
                if (!it.data.isNullOrEmpty()) {
                    conversations.clear()
                    conversations.addAll(it.data)
                    val recyclerView = binding.recyclerViewConversation
                    // The whole contents were replaced, so the entire adapter is refreshed, which
                    // is why the lint warning is suppressed.
                    recyclerView.adapter?.notifyDataSetChanged()
                    recyclerView.setVisible()
                    binding.groupNewMessage.setGone()
                    if(!succeedExtra.isNullOrEmpty()){
                        paywallDialog?.startPurchase(
                            condition = FeatureKey.ASK.value,
                            conditionType = PaywallLauncher.Condition.LIMIT,
                            onPurchased = DorviZoOpener(this@AskFragment, succeedExtra)
                        )
                    }
                }
            }
            .onError { }.launchIn(lifecycleScope)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewConversation.adapter = ConversationAdapter(conversations).apply {
            onItemClick = this@AskFragment::eventConversationOnClicked
        }
        binding.viewQuestion.attachAdOnClick(
            "Ask",
            FrequentlyAskOpener(this)
        )
        binding.btnNewMessage.setOnDebouncedClickListener(LimitPaywallClickHandler(this))
        // The list stays in its layout-defined visibility until a fetch returns at least one
        // conversation.
        requestListConversation(null)
    }
}
