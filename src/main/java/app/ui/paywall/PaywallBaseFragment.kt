/*
 * Base for paywall screens. When the view is created, it collects the view model's error and
 * loading flows, shows or dismisses one shared loading dialog, and passes errors to the host
 * BaseActivity. It also takes the activity's launcher and an analytics tracker. Click helpers send
 * interstitial ads through the activity. BottomSheetShowListener calls setLoading for sheets whose
 * parent is this fragment.
 */
package app.ui.paywall

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher
import dialogs.LoadingDialog
import app.ui.collectFlow
import app.ui.setOnDebouncedClickListener
import androidx.fragment.app.Fragment
import app.prefs.AppPrefs
import app.viewmodel.errorFlow
import app.viewmodel.loadingFlow

abstract class PaywallBaseFragment(layoutId: Int): Fragment(layoutId) {
    // --- Dependencies & state ---
    val loadingDialog by lazy { LoadingDialog() }
    @JvmField var analyticsTracker: AnalyticsTracker? = null
    @JvmField var paywallDialog: PaywallLauncher? = null

    /**
     * Returns the associated view model, if any.
     */
    abstract fun getViewModel(): BaseViewModel?

    override fun onViewCreated(v: View, s: Bundle?) {
        // Collect view model streams and wire up global loading/error handlers.
        getViewModel()?.let{viewModel ->
            collectFlow(this, viewModel.errorFlow) {
                // Loading is cleared before the error is handed on, so the dialog does not stay up
                // over the error.
                setLoading(false)
                (activity as? BaseActivity)?.handleError(it)
            }

            collectFlow(this, viewModel.loadingFlow) {
                setLoading(it)
            }
        }
        // Both fields stay null until onViewCreated runs, and the launcher stays null if the host
        // is not a BaseActivity.
        paywallDialog = (activity as? BaseActivity)?.observer
        analyticsTracker = AnalyticsTracker.factory[requireContext()]

    }

    /**
     * Extension that shows an interstitial ad when the view is clicked.
     */
     fun View.attachAdOnClick(adPlacement: String, onAdClosedListener: ()->Unit) {
        setOnDebouncedClickListener {
            showAd(adPlacement, AdClosedCallback(onAdClosedListener))
        }
    }

    /**
     * [attachAdOnClick] on [view], for callers that pass the view first.
     */
    @JvmName("attachAdOnClickOf")
    fun attachAdOnClick(view: View, adPlacement: String, onAdClosedListener: () -> Unit) =
        view.attachAdOnClick(adPlacement, onAdClosedListener)

    fun setLoading(loading: Boolean) {
        if (loading) loadingDialog.show(
            childFragmentManager,
            LoadingDialog::class.java.simpleName
        ) else {
            // Dismissal failures are ignored
            try {
                // Allowing state loss lets the dialog close even after the fragment's state is
                // saved.
                loadingDialog.dismissAllowingStateLoss()
            } catch (e: Exception) {
            }
            // The flag is reset even when dismissal throws.
            LoadingDialog.isShowing = false
        }
    }

    fun showAd(adPlacement: String, onAdClosedListener: ()->Unit){
        val activity = activity as? BaseActivity
        activity?.showInterstitialAd(adPlacement, onAdClosedListener)
    }

    /**
     * Looked up on each read; requireContext throws once the fragment is detached.
     */
    val appPrefs: AppPrefs get() = AppPrefs.getInstance(requireContext())

}
