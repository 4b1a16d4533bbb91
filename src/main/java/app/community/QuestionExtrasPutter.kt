/*
 * Serves as the bundle-filling callback for opening the ask screen. It reads the discussion from
 * the detail fragment's arguments and copies its fields into a new Question.
 */
package app.community

import android.os.Bundle
import app.data.models.Question
import app.data.models.QuestionDiscussion
import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment

/**
 * Fills the ask screen's extras with the discussed question, which the ask screen reads as a
 * Question; a missing discussion puts null.
 */
class QuestionExtrasPutter(private val fragment: CommunityDetailFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val discussion = fragment.arguments?.getParcelable<QuestionDiscussion>("ARG_QUESTION_DISCUSSION")
        bundle.putParcelable(
            "name_question",
            discussion?.let { Question(it.id ?: "", it.content, it.esContent, it.image, it.answers) }
        )
    }
}
