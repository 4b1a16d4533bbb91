/*
 * Reads the conversation id, category name and question from the launching intent, builds a
 * DorviZoFragment from them and passes it to replaceFragment. The view binding also supplies the
 * frame that serves as the banner container.
 */
package com.valmetor.mydmv.android.ui.discussion.ask.detail

import android.widget.FrameLayout
import app.ui.binding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.replaceFragment
import app.data.models.Question
import app.binding.activityViewBinding

@AndroidEntryPoint
class DorviZoActivity: Hilt_DorviZoActivity() {
    private val binding by activityViewBinding(ActivityContainerBinding::inflate)



    override fun setupLayout() {
        // All three extras can be null if the launcher left them out, and they are passed on
        // unchecked, so newInstance has to accept nulls.
        val conversationId = intent.getStringExtra("conversation_id")
        val category = intent.getStringExtra("name_category")
        val question = intent.getParcelableExtra<Question>("name_question")

        val fragment = DorviZoFragment.newInstance(conversationId, category, question)
        replaceFragment(fragment)
    }

    override fun getBannerContainer(): FrameLayout = binding.viewAds
}
