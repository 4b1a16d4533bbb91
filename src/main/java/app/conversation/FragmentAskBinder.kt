/*
 * Builds a FragmentAskBinding from the inflated ask layout by looking up each required child in a
 * fixed order. Only five values are kept in the binding. id is updated before each lookup, so when
 * a lookup fails and run exits early, id still holds the missing view's id.
 */
package app.conversation

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.FragmentAskBinding
import com.valmetor.mydmv.android.R

// Binds the ask screen's views; the first missing view is reported by its resource name.
object FragmentAskBinder : (View) -> FragmentAskBinding {
    override fun invoke(view: View): FragmentAskBinding {
        var id = R.id.btnNewMessage
        // return@run leaves only this block. The return inside it exits invoke with the binding,
        // so the code after run executes only when a view is missing.
        run {
            val btnNewMessage = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@run
            id = R.id.groupNewMessage
            val groupNewMessage = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.imgHiThere
            // This view is looked up only to confirm it exists. The result is dropped because the
            // binding has no field for it.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.imgNext
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.imgQuestion
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.recycler_view_conversation
            val recyclerViewConversation = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.tvAskQuestion
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tvDescriptionWelcome
            ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.viewQuestion
            val viewQuestion = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // This cast is unchecked. A root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view error.
            val layout = view as ConstraintLayout
            return FragmentAskBinding(
                layout,
                btnNewMessage,
                groupNewMessage,
                recyclerViewConversation,
                viewQuestion
            )
        }
        // For example, if imgNext is absent, id still equals R.id.imgNext, so the message names
        // that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
