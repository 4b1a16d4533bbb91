/*
 * Shows the first course detail page. It fills the title, description, summary and image from a
 * Category passed in its arguments. Each text goes through selectLocalized, which is given the
 * field and its es-prefixed counterpart. Two ad-wrapped clicks are attached: one requests
 * notification permission, and the other exits to main. The permission result is handled by
 * PushPermissionCallback through launcher. openCourseDetail replaces this page with
 * CourseDetailFragment2, carrying the same category.
 */
package com.valmetor.mydmv.android.ui.courses.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.paywall.BaseViewModel
import com.valmetor.mydmv.android.databinding.FragmentCourseCommonDetailBinding
import com.bumptech.glide.Glide
import courses.detail.callbacks.ExitToMainAction
import courses.detail.callbacks.HiltCourseCommonDetailFragment
import courses.detail.callbacks.PushPermissionCallback
import courses.detail.callbacks.RequestNotificationPermissionAction
import app.ui.replaceFragment
import app.ui.selectLocalized
import app.ui.setSlideInRightAnimation
import app.ui.toAbsoluteUrl
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.data.models.Category
import app.binding.viewBinding

class CourseDetailFragment : HiltCourseCommonDetailFragment() {

    private var category: Category? = null
    private val binding by viewBinding(FragmentCourseCommonDetailBinding::bind)

    /**
     * The default is overwritten in onViewCreated, where a missing argument gives false rather
     * than true.
     */
    @JvmField var showPushNotification: Boolean = true

    val courseDetailViewModel: CourseDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showPushNotification = arguments?.getBoolean("show_push_notification") ?: false

        // read category from arguments
        arguments?.let {
            val category = it.getParcelable<Category?>("category")

            category?.let {
                // The stored category is what openCourseDetail later forwards; it stays null if
                // the arguments lack one.
                this.category = it

                binding.tvTitle.text = selectLocalized(it.name, it.esName)
                binding.tvDescription.text = selectLocalized(it.description, it.esDescription)
                binding.tvSummary.text = selectLocalized(it.summary, it.esSummary)

                // The image is loaded only when both image and src are present, and ALL keeps both
                // the source and the transformed result on disk.
                it.image?.src?.let { src ->
                    Glide.with(requireContext())
                        .load(src.toAbsoluteUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.imgSign)
                }
            }
        }

        this.attachAdOnClick(
            binding.btnSkipTest,
            "Course",
            RequestNotificationPermissionAction(this) as () -> Unit
        )
        this.attachAdOnClick(
            binding.imgBack,
            "Course",
            ExitToMainAction(this) as () -> Unit
        )
    }


    /**
     * Registering as a property initializer runs during construction, which satisfies the rule
     * that registration happen before the fragment is created.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PushPermissionCallback(this)
    )

    /**
     * When the host is not a CourseDetailActivity, this does nothing.
     */
    fun openCourseDetail(){
        val activity = this.activity

        // safe-cast and call the extension
        (activity as? CourseDetailActivity)?.let { act ->
            val courseDetailFragment = CourseDetailFragment2()
            val courseDetailBundle = Bundle()
            courseDetailBundle.putParcelable("category", category)
            courseDetailFragment.arguments = courseDetailBundle
            // The next page is shown with a slide-in-from-right animation, unlike the initial
            // replace in the activity.
            act.replaceFragment(courseDetailFragment, true) {
                setSlideInRightAnimation()
            }
        }
    }

    /**
     * No view model is handed to the base class; courseDetailViewModel is reached directly
     * instead.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }


}
