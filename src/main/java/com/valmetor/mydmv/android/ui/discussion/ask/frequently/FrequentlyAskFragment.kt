/*
 * Shows the frequently asked questions in a list. When the view is created, it attaches an adapter
 * to the items list and starts collecting the repository's question flow in the fragment's
 * lifecycleScope. Loading state and common errors are sent to the view model, which getViewModel
 * also gives to the base fragment. Each successful result is appended to items, and then the list
 * is redrawn.
 */
package com.valmetor.mydmv.android.ui.discussion.ask.frequently

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.data.models.FrequentlyAskItem
import app.ui.paywall.BaseViewModel
import com.valmetor.mydmv.android.databinding.FragmentFrequentlyAskBinding
import app.binding.fragmentViewBinding
import app.ui.onError
import app.ui.onSuccess
import app.ui.setOnDebouncedClickListener
import kotlinx.coroutines.flow.launchIn
import faq.HiltFrequentlyAskFragment as BaseFragment
import ui.FrequentlyAskAdapter
import app.viewmodel.bindCommonError
import app.viewmodel.bindLoading

class FrequentlyAskFragment : BaseFragment() {

    val binding by fragmentViewBinding(FragmentFrequentlyAskBinding::bind)

    private val frequentlyAskViewModel: FrequentlyAskViewModel by viewModels()
    override fun getViewModel(): BaseViewModel {
        return frequentlyAskViewModel
    }

    /**
     * The adapter is handed this same list, so it has to be changed in place and then notified.
     * Nothing here clears it, so every success adds to the entries already listed.
     */
    @JvmField val items = ArrayList<FrequentlyAskItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FrequentlyAskAdapter(items)
        binding.recyclerViewAsk.adapter = adapter

        binding.imgBack.setOnDebouncedClickListener { requireActivity().finish() }

        // Errors reach the user only through bindCommonError, because the onError block is empty.
        // A success with null data appends nothing but still redraws the list.
        frequentlyAskViewModel.repository.getFrequentlyAskQuestions()
            .bindLoading(frequentlyAskViewModel)
            .bindCommonError(frequentlyAskViewModel)
            .onSuccess {
                // Each success appends the questions of the emitted value.
                items.addAll(it.data ?: emptyList())
                binding.recyclerViewAsk.adapter?.notifyDataSetChanged()
            }.onError { }
            .launchIn(lifecycleScope)
    }


    companion object {
        fun newInstance(): FrequentlyAskFragment = FrequentlyAskFragment()
    }
}
