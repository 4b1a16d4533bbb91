/*
 * Looks up each required child of the theory screen's root in a fixed order and builds
 * FragmentTheoryBinding from the results. Every lookup sits inside the success branch of the one
 * before it, and the mutable id is set just before each lookup. A null anywhere therefore drops
 * out of all the nested ifs straight to the throw, with id naming the view that failed. Only a
 * root holding all twenty-two listed views yields a binding. INSTANCE holds no state, so one
 * object serves every call.
 */
package com.valmetor.mydmv.android.ui.theory

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentTheoryBinding
import com.google.android.material.tabs.TabLayout
import com.makeramen.roundedimageview.RoundedImageView

/** Binds the theory screen's root view to [FragmentTheoryBinding], failing on the first missing view. */
class ViewBinder : (View) -> FragmentTheoryBinding {

    /**
     * Takes the already inflated root and either returns a full binding or throws; it never
     * returns null. Each lookup uses ViewBindings.findChildViewById, which returns null instead of
     * throwing when no matching child exists.
     */
    override fun invoke(view: View): FragmentTheoryBinding {
        // id starts at the first id to be checked. Example: if edtSearch, grHandbook and grHeader
        // exist but grSearch does not, id was last set to R.id.grSearch, the fourth lookup returns
        // null, and the message names grSearch.
        var id = R.id.edtSearch
        val edtSearch = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.edtSearch)
        // Checking stops at the first missing view. When several are absent, only the earliest in
        // this order is reported, and the later ids are never looked up.
        if (edtSearch != null) {
            // From here on, each level repeats the same steps: set id, look up, test for null. The
            // nesting depth grows by one for each view found.
            id = R.id.grHandbook
            // The three Group lookups follow the same pattern; their order only decides which
            // missing id is reported first.
            val grHandbook = ViewBindings.findChildViewById<Group>(view, R.id.grHandbook)
            if (grHandbook != null) {
                id = R.id.grHeader
                val grHeader = ViewBindings.findChildViewById<Group>(view, R.id.grHeader)
                if (grHeader != null) {
                    id = R.id.grSearch
                    val grSearch = ViewBindings.findChildViewById<Group>(view, R.id.grSearch)
                    if (grSearch != null) {
                        id = R.id.imgBack
                        val imgBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBack)
                        if (imgBack != null) {
                            id = R.id.imgBook
                            // imgBook is typed as RoundedImageView from the roundedimageview
                            // library, unlike the other images, which are AppCompatImageView.
                            val imgBook = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.imgBook)
                            if (imgBook != null) {
                                id = R.id.imgDownload
                                val imgDownload =
                                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgDownload)
                                if (imgDownload != null) {
                                    id = R.id.imgSearch
                                    val imgSearch =
                                        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgSearch)
                                    if (imgSearch != null) {
                                        id = R.id.progressBar
                                        val progressBar =
                                            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                        if (progressBar != null) {
                                            id = R.id.recyclerViewTheory
                                            val recyclerViewTheory = ViewBindings.findChildViewById<RecyclerView>(
                                                view, R.id.recyclerViewTheory
                                            )
                                            if (recyclerViewTheory != null) {
                                                id = R.id.scrollview
                                                // scrollview is tested for presence only. The result
                                                // is neither stored nor passed to
                                                // FragmentTheoryBinding, yet its absence still fails
                                                // the whole bind with id set to R.id.scrollview.
                                                if (ViewBindings.findChildViewById<NestedScrollView>(
                                                        view, R.id.scrollview
                                                    ) != null
                                                ) {
                                                    // Eleven lookups, scrollview included, have
                                                    // succeeded by this point.
                                                    id = R.id.tabTheory
                                                    val tabTheory =
                                                        ViewBindings.findChildViewById<TabLayout>(view, R.id.tabTheory)
                                                    if (tabTheory != null) {
                                                        id = R.id.tvAskInstructors
                                                        val tvAskInstructors =
                                                            ViewBindings.findChildViewById<AppCompatTextView>(
                                                                view, R.id.tvAskInstructors
                                                            )
                                                        if (tvAskInstructors != null) {
                                                            id = R.id.tvCancel
                                                            val tvCancel =
                                                                ViewBindings.findChildViewById<AppCompatTextView>(
                                                                    view, R.id.tvCancel
                                                                )
                                                            if (tvCancel != null) {
                                                                id = R.id.tvChooseFilterTag
                                                                val tvChooseFilterTag =
                                                                    ViewBindings.findChildViewById<AppCompatTextView>(
                                                                        view, R.id.tvChooseFilterTag
                                                                    )
                                                                if (tvChooseFilterTag != null) {
                                                                    id = R.id.tvDownloadAndRead
                                                                    // Like scrollview, tvDownloadAndRead is required but
                                                                    // not kept. Removing it from the layout makes every
                                                                    // bind throw.
                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(
                                                                            view, R.id.tvDownloadAndRead
                                                                        ) != null
                                                                    ) {
                                                                        id = R.id.tvNameBook
                                                                        val tvNameBook =
                                                                            ViewBindings.findChildViewById<AppCompatTextView>(
                                                                                view, R.id.tvNameBook
                                                                            )
                                                                        if (tvNameBook != null) {
                                                                            id = R.id.tvRead
                                                                            val tvRead =
                                                                                ViewBindings.findChildViewById<AppCompatTextView>(
                                                                                    view, R.id.tvRead
                                                                                )
                                                                            if (tvRead != null) {
                                                                                // tvSearchEmpty is the last text view kept in the
                                                                                // binding; tvTitleTest after it is only checked.
                                                                                id = R.id.tvSearchEmpty
                                                                                val tvSearchEmpty =
                                                                                    ViewBindings.findChildViewById<AppCompatTextView>(
                                                                                        view, R.id.tvSearchEmpty
                                                                                    )
                                                                                if (tvSearchEmpty != null) {
                                                                                    id = R.id.tvTitleTest
                                                                                    // tvTitleTest is the third presence-only check, and
                                                                                    // the binding constructor receives no reference to
                                                                                    // it.
                                                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(
                                                                                            view, R.id.tvTitleTest
                                                                                        ) != null
                                                                                    ) {
                                                                                        id = R.id.viewBgHandBook
                                                                                        val viewBgHandBook =
                                                                                            ViewBindings.findChildViewById<View>(
                                                                                                view, R.id.viewBgHandBook
                                                                                            )
                                                                                        if (viewBgHandBook != null) {
                                                                                            id = R.id.viewTmpBottom
                                                                                            val viewTmpBottom =
                                                                                                ViewBindings.findChildViewById<View>(
                                                                                                    view, R.id.viewTmpBottom
                                                                                                )
                                                                                            // viewTmpBottom is the last lookup. Only when it is
                                                                                            // found does control reach the return, with all
                                                                                            // nineteen stored references non-null.
                                                                                            if (viewTmpBottom != null) {
                                                                                                // Arguments follow the binding constructor's
                                                                                                // parameter order: the root, then the nineteen
                                                                                                // stored views, without scrollview,
                                                                                                // tvDownloadAndRead and tvTitleTest. Casting view to
                                                                                                // ConstraintLayout throws ClassCastException if the
                                                                                                // root is another type, even after every child
                                                                                                // lookup has passed.
                                                                                                return FragmentTheoryBinding(
                                                                                                    view as ConstraintLayout,
                                                                                                    edtSearch,
                                                                                                    grHandbook,
                                                                                                    grHeader,
                                                                                                    grSearch,
                                                                                                    imgBack,
                                                                                                    imgBook,
                                                                                                    imgDownload,
                                                                                                    imgSearch,
                                                                                                    progressBar,
                                                                                                    recyclerViewTheory,
                                                                                                    tabTheory,
                                                                                                    tvAskInstructors,
                                                                                                    tvCancel,
                                                                                                    tvChooseFilterTag,
                                                                                                    tvNameBook,
                                                                                                    tvRead,
                                                                                                    tvSearchEmpty,
                                                                                                    viewBgHandBook,
                                                                                                    viewTmpBottom
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, since the success path returned above. getResourceName
        // turns the numeric id into its package:type/name form so the message is readable.
        val resourceName = view.resources.getResourceName(id)
        // Throwing here means callers never receive a partial binding. A missing view surfaces as
        // a crash at bind time rather than later, when that view is first used.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INSTANCE = ViewBinder()
    }
}
