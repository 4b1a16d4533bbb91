/*
 * Runs a theory screen with two tabs, terms and driving videos, that share one RecyclerView whose
 * adapter is swapped by the selected tab. onViewCreated wires the clicks and the search box, works
 * out the handbook PDF path in public Downloads, and starts flows for the handbook, tags, terms
 * and videos. Those flows refill the fragment's own lists and reset each adapter's filtered list.
 * Row clicks map a filtered position back into the full list before a detail screen is pushed onto
 * TheoryActivity. The handbook download goes through DownloadManager to the same file name that
 * updateDownloadState checks, and a registered broadcast receiver flips the buttons when a
 * download completes.
 */
package com.valmetor.mydmv.android.ui.theory

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Filterable
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentTheoryBinding
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import app.binding.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.data.models.DrivingVideo
import app.data.models.Handbook
import app.data.models.Term
import app.theory.hilt.HiltTheoryFragment as BaseFragment
import app.theory.hilt.DrivingVideoAdapter
import app.theory.hilt.TermsAdapter
import app.ui.replaceFragment as addFragment
import app.ui.gone
import app.ui.hideKeyboard
import app.ui.invisible
import app.ui.onError
import app.ui.onSuccess
import app.ui.setOnDebouncedClickListener as setSafeOnClickListener
import app.ui.attachKeyboardPaddingListener as setupWindowInsets
import app.ui.toFullUrl
import app.ui.visible
import app.ui.paywall.BaseViewModel
import java.io.File
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import api.response.BaseRemoteResponse
import app.analytics.AnalyticsTracker
import app.theory.hilt.OpenPdfClick
import app.theory.hilt.OpenTagSelectClick
import app.theory.hilt.PaywallLimitClick
import app.theory.hilt.RequestHandBookCoroutine
import app.theory.hilt.SearchResultCallback
import app.theory.hilt.SearchResultsForwarder
import app.theory.hilt.SearchResultsHandler
import app.theory.hilt.TermItemClickReference
import app.theory.hilt.TheoryCallback
import app.theory.hilt.VideoItemClickReference
import app.theory.hilt.WriteStoragePermissionClick
import app.theory.hilt.showSearchView

class TheoryFragment : BaseFragment(){
    val binding by viewBinding(FragmentTheoryBinding::bind)
    private val viewModel by viewModels<TheoryViewModel>()

    /**
     * Filled by the tags request with "All" at index 0 followed by the tag names; it is exposed as
     * a plain JVM field.
     */
    @JvmField val tags = arrayListOf<String>()
    /**
     * The fragment owns these lists and hands them to the adapters at construction. Refreshes
     * clear and refill the same list objects rather than replacing them.
     */
    private val terms = arrayListOf<Term>()
    private val drivingVideos = arrayListOf<DrivingVideo>()

    /**
     * Null until onViewCreated builds them, so the tab listener can briefly assign a null adapter.
     */
    private var termsAdapter: TermsAdapter? = null
    private var drivingVideosAdapter: DrivingVideoAdapter? = null
    @JvmField var handbook : Handbook? = null
    /**
     * Set in onViewCreated from the state id and the license, and read by updateDownloadState.
     */
    var handbookFile : File? = null

    override fun getViewModel(): BaseViewModel? = null

    /**
     * registerForActivityResult must be called while the fragment is being created, so it runs at
     * field initialization. The granted flag is passed to TheoryCallback with code 0.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { TheoryCallback(this, 0).onActivityResult(it)
    }

    /**
     * On the download-complete broadcast it hides the progress bar and the download icon and shows
     * the read button.
     */
    private val broadcastReceiverDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.progressBar.gone()
            binding.imgDownload.gone()
            binding.tvRead.visible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration at the end of onViewCreated. Each created view registers the
        // receiver once and unregisters it once.
        requireActivity().unregisterReceiver(broadcastReceiverDownloadComplete)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            it.setupWindowInsets(binding.root)
        }

        binding.apply {
            // Switches the list between terms and driving videos
            tabTheory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Position 0 is the terms tab, and only that tab shows the handbook group.
                    if (tab?.position == 0) {
                        recyclerViewTheory.adapter = termsAdapter
                        grHandbook.visible()
                    } else {
                        recyclerViewTheory.adapter = drivingVideosAdapter
                        grHandbook.gone()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            // Each text change is passed to the filter of whichever adapter is currently attached,
            // if it is Filterable.
            edtSearch.doAfterTextChanged { (recyclerViewTheory.adapter as? Filterable)?.filter?.filter(it) }
            imgBack.setSafeOnClickListener { activity?.onBackPressed() }
            imgSearch.setSafeOnClickListener { setSearchMode(this@TheoryFragment, true) }

            imgDownload.setSafeOnClickListener(WriteStoragePermissionClick(this@TheoryFragment))
            tvCancel.setSafeOnClickListener { setSearchMode(this@TheoryFragment, false) }
            tvChooseFilterTag.setSafeOnClickListener(OpenTagSelectClick(this@TheoryFragment))
            tvRead.setSafeOnClickListener(OpenPdfClick(this@TheoryFragment))
            tvAskInstructors.setSafeOnClickListener(PaywallLimitClick(this@TheoryFragment))
            // Tied to viewLifecycleOwner, so the result listener is dropped when the view is
            // destroyed.
            parentFragmentManager.setFragmentResultListener("REQUEST_THEORY_DIALOG", viewLifecycleOwner, SearchResultCallback(binding, this@TheoryFragment))

            // A null value in the template prints as "null". For example, state id 5 and license
            // "C" give "5C.pdf". The name must match the download destination in downloadHandbook.
            handbookFile = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ),
                "${viewModel.localStorage.getState()?.id}${viewModel.license()}.pdf"
            )

            updateDownloadState()

            tabTheory.apply {
                addTab(newTab().setText(getString(R.string.theory_tab_terms_title)))
                addTab(newTab().setText(getString(R.string.theory_tab_driving_video_title)))
            }

            termsAdapter = TermsAdapter(terms)
            // The helper objects are cast to the adapters' callback function types.
            termsAdapter?.onItemClick = TermItemClickReference(this@TheoryFragment) as (Int) -> Unit
            termsAdapter?.onFilterResult = SearchResultsHandler(this@TheoryFragment)
            recyclerViewTheory.adapter = termsAdapter

            drivingVideosAdapter = DrivingVideoAdapter(drivingVideos)
            drivingVideosAdapter?.onItemClick = VideoItemClickReference(this@TheoryFragment) as (Int) -> Unit
            drivingVideosAdapter?.onListChanged = SearchResultsForwarder(this@TheoryFragment)

            viewModel.requestHandbook()
                .onSuccess(RequestHandBookCoroutine(this@TheoryFragment, null) as suspend (BaseRemoteResponse<Handbook>) -> Unit)
                .onError { (activity as? BaseActivity)?.handleError(it) }
                .launchIn(lifecycleScope)

            viewModel.requestTags()
                .onSuccess { response ->
                    response.data?.let {
                        tags.clear()
                        // A tag with a null name becomes an empty string, so positions stay
                        // aligned with the response.
                        tags.add("All"); tags.addAll(it.map { tag -> tag.name.orEmpty() })
                    }
                }
                .onError { (activity as? BaseActivity)?.handleError(it) }
                .launchIn(lifecycleScope)

            // Both lists use the tag currently shown in tvChooseFilterTag.
            requestTerms()
            requestDrivingVideos()

            // RECEIVER_EXPORTED lets the system DownloadManager broadcast reach this receiver.
            ContextCompat.registerReceiver(requireContext(), broadcastReceiverDownloadComplete, IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
        }
    }



    fun requestDrivingVideos() {
        // The "All" label maps to an empty tag. Any other label, such as "Signs", is sent as is.
        val tag = if (binding.tvChooseFilterTag.text.toString() == "All") "" else binding.tvChooseFilterTag.text.toString()
        viewModel.requestDrivingVideos(tag)
            .onSuccess { response ->
                response.data?.let {
                    drivingVideos.clear()
                    drivingVideos.addAll(it)
                    drivingVideosAdapter?.apply {
                        // Resets the adapter's filtered list to its full items, so an earlier
                        // search no longer narrows the reloaded list.
                        filteredItems.clear()
                        filteredItems.addAll(items)
                        notifyDataSetChanged()
                    }
                }
            }
            .onError { (activity as? BaseActivity)?.handleError(it) }
            .launchIn(lifecycleScope)
    }

    fun requestTerms() {
        // Only the terms request drives the loading state, and both the success and the error
        // paths turn it off.
        setLoading(true)
        val tag = if (binding.tvChooseFilterTag.text.toString() == "All") "" else binding.tvChooseFilterTag.text.toString()
        viewModel.requestTerms(tag)
            .onSuccess { response ->
                setLoading(false)
                response.data?.let {
                    terms.clear()
                    terms.addAll(it)
                    termsAdapter?.apply {
                        filteredItems.clear()
                        filteredItems.addAll(items)
                        notifyDataSetChanged()
                    }
                }
            }
            .onError {
                setLoading(false)
                (activity as? BaseActivity)?.handleError(it)
            }
            .launchIn(lifecycleScope)
    }

    fun openDrivingVideo(i: Int) {
        // The row position indexes the shown (searched) list; the video is looked up in the full one.
        @Suppress("NAME_SHADOWING") val i = drivingVideosAdapter?.filteredItems?.getOrNull(i)?.let { drivingVideos.indexOf(it) } ?: i
        val activity = this.activity
        // A detail screen opens only under TheoryActivity. The analytics event below is logged in
        // every case, with an empty name if no video matched.
        if (activity is TheoryActivity) {
            val fragment = TheoryVideoFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("ARG_DRIVING_VIDEO", drivingVideos.getOrNull(i))
            }
            activity.addFragment(fragment, true) {}
        }
        analyticsTracker?.logEvent("fba_driving_video_view", "driving_video_condition", drivingVideos.getOrNull(i)?.name ?: "")
    }

    fun openTermDetail(i: Int) {
        // The row position indexes the shown (searched) list; the term is looked up in the full one.
        @Suppress("NAME_SHADOWING") val i = termsAdapter?.filteredItems?.getOrNull(i)?.let { terms.indexOf(it) } ?: i
        val activity = this.activity
        if (activity is TheoryActivity) {
            // The term's HTML is placed on the activity, not in fragment arguments, before
            // TermsFragment is pushed.
            activity.htmlContent = terms.getOrNull(i)?.content
            val fragment = TermsFragment()
            activity.addFragment(fragment, true) {}
            // This event goes through the activity's adManager and is logged only under
            // TheoryActivity.
            activity.adManager?.logEvent("fba_term_view", "term_condition", terms.getOrNull(i)?.name ?: "")
        }
    }

    fun downloadHandbook() {
        // Nothing is logged without a tracker. State and license are sent as separate events, and
        // a null value skips its event.
        analyticsTracker?.let { analytics ->
            val stateName = viewModel.localStorage.getState()?.name
            val licenseName = viewModel.license()
            stateName?.let { analytics.logEvent("fba_handbook_download", "state_select", it) }
            licenseName?.let { analytics.logEvent("fba_handbook_download", "license_select", it) }
        }
        // The progress bar stays visible until the download-complete receiver hides it.
        binding.progressBar.visible()
        binding.imgDownload.invisible()

        val req =
            DownloadManager.Request(Uri.parse(handbook?.attachment?.src.toFullUrl()))
        req.setTitle(getString(R.string.theory_pdf_download))
        req.setDescription(getString(R.string.theory_downloading_pdf_file))
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // This is the same file name as handbookFile, so updateDownloadState finds the PDF the
        // next time the view is created.
        req.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "${viewModel.localStorage.getState()?.id}${viewModel.license()}.pdf"
        )
        val manager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        manager.enqueue(req)

    }

    /**
     * With a null handbookFile the buttons keep their layout state. Otherwise an existing PDF
     * shows the read button and a missing one shows the download icon.
     */
    private fun updateDownloadState() {
        handbookFile?.let {
            if (it.exists()) {
                binding.tvRead.visible()
                binding.imgDownload.gone()
            } else {
                binding.tvRead.invisible()
                binding.imgDownload.visible()
            }
        }
    }

    /**
     * Turning search on starts showSearchView in a coroutine and hides the header, the handbook
     * and the tag picker. Turning it off restores the handbook group only while the terms adapter
     * is attached.
     */
    private fun setSearchMode(fragment: TheoryFragment, isSearching: Boolean) {
        with(fragment.binding) {
            if (isSearching) {
                fragment.lifecycleScope.launch {

                    showSearchView(fragment, this@with)
                }

                grHeader.invisible()
                grSearch.visible()
                grHandbook.gone()
                tvRead.invisible()
                tvChooseFilterTag.gone()
                edtSearch.requestFocus()
            } else {
                if (recyclerViewTheory.adapter is TermsAdapter) {
                    grHandbook.visible()
                }
                grHeader.visible()
                grSearch.gone()
                tvSearchEmpty.gone()
                tvChooseFilterTag.visible()
                // Clearing the text fires doAfterTextChanged, which refilters the current adapter
                // with empty text.
                edtSearch.text?.clear()
                fragment.requireActivity().hideKeyboard(root)
            }
        }
    }

    /**
     * An empty list shows the no-results message, and any other list hides it.
     */
    private fun updateEmptyState(fragment: TheoryFragment, list: List<*>) {
        with(fragment.binding) {
            val isEmpty = list.isEmpty()
            if (isEmpty) {
                tvSearchEmpty.visible()
            } else {
                tvSearchEmpty.gone()
            }
        }
    }

    /** The screen's view model, for the click helpers. */
    val theoryViewModel: TheoryViewModel get() = viewModel

    /** Turns search mode on or off, for the click helpers. */
    fun setSearchMode(isSearching: Boolean) = setSearchMode(this, isSearching)

    /** Shows the empty-search message when a filtered list comes back empty. */
    fun handleDisplaySearchResultView(list: List<*>) = updateEmptyState(this, list)

    /** One analytics event with one string parameter. */
    private fun AnalyticsTracker.logEvent(eventName: String, param: String, value: String) =
        logEventWithParam(eventName, param, value)

    companion object
}
