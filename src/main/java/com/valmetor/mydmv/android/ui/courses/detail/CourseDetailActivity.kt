/*
 * Hosts the course detail screens. On setup it reads a Category from the launching intent, records
 * whether it is paid and logs a selection event. It then shows CourseDetailFragment with the
 * category and the push-notification flag as arguments. A later intent flagged as an unlocked
 * category is handled only while CourseDetailFragment2 is current. In that case a receipt is built
 * from the purchase extras and VerifyReceiptFlow is run, with loading and common errors bound to
 * that fragment's view model.
 */
package com.valmetor.mydmv.android.ui.courses.detail

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ActivityContainerBinding
import courses.detail.callbacks.UnlockLessonErrorCoroutine
import courses.detail.callbacks.UnlockLessonSuccessCoroutine
import app.ui.currentFragment
import app.ui.getAndroidId
import app.ui.onError
import app.ui.onSuccess
import app.ui.replaceFragment
import kotlinx.coroutines.flow.launchIn
import app.data.models.Category
import app.data.models.Receipt
import app.network.flows.VerifyReceiptFlow
import data.network.request.ReceiptLessonData
import app.binding.viewBinding
import app.viewmodel.bindCommonError
import app.viewmodel.bindLoading

class CourseDetailActivity : Hilt_CourseDetailActivity() {
    private val binding by viewBinding(ActivityContainerBinding::inflate)
    @JvmField var paid: Boolean = false

    override fun setupLayout() {
        // extract category from intent extras
        val category = intent.getParcelableExtra<Category?>("category")
        // Both a missing category extra and an unpaid category leave paid false.
        paid = category?.isPaid == true
        adManager?.logEventWithParam("Astra_category_select", "category_condition", category?.name ?: "")
        val showPushNotification = intent.getBooleanExtra("show_push_notification", false)
        val fragment = CourseDetailFragment()
        val coursebundle = Bundle()
        // The same intent extra is read again and passed on unchanged, so the fragment gets a null
        // category when the intent has none.
        coursebundle.putParcelable("category", intent.getParcelableExtra<Category?>("category"))
        coursebundle.putBoolean("show_push_notification", showPushNotification)
        fragment.arguments = coursebundle
        replaceFragment(fragment, false)
    }

    override fun getBannerContainer(): FrameLayout {
        return binding.viewAds
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The value is null when the intent is null, and only an explicit true continues.
        val unlockCategoryStatus: Boolean? = intent?.getBooleanExtra("status_unlock_category", false)

        if(unlockCategoryStatus == true){
            // If another fragment is on screen, the unlock extras are ignored.
            val fragment = currentFragment as? CourseDetailFragment2
            if(fragment != null){
                val token = intent?.getStringExtra("token_purchase")
                val packet = intent?.getStringExtra("package_name")
                val productId = intent?.getStringExtra("product_id")
                // The lesson id comes from the fragment's category, so it is null when that
                // fragment holds none.
                val courseId = fragment.category?.id

                // Nothing is verified without a purchase token, but the package name and product
                // id may still be null in the receipt.
                if(token != null) {
                    val receipt = Receipt(purchaseToken = token, packageName = packet, productId = productId)
                    val data = ReceiptLessonData(token = fragment.activity?.getAndroidId(), lesson = courseId, receipt = receipt)
                    val updates = VerifyReceiptFlow(repository = fragment.courseDetailViewModel.repository, data = data)
                    // The flow is collected in the fragment's lifecycleScope, so it is cancelled
                    // when that fragment is destroyed, not when the activity is.
                    updates
                        .bindCommonError(fragment.courseDetailViewModel)
                        .bindLoading(fragment.courseDetailViewModel)
                        .onSuccess(UnlockLessonSuccessCoroutine(fragment, null))
                        .onError(action = UnlockLessonErrorCoroutine(null))
                        .launchIn(fragment.lifecycleScope)

                }
            }
        }
    }


}
