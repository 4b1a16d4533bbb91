/*
 * Turns given substrings of a TextView's text into underlined, colored spans that call their own
 * click listeners.
 */
package app.ui

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valmetor.mydmv.android.R

fun TextView.setClickableLinks(vararg links: Pair<String, View.OnClickListener>) {
    try {
        val spannableString = SpannableString(this.text)
        // Each link is searched after the start of the previous one, so links are expected in text order
        var startIndexOfLink = -1
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.color = ContextCompat.getColor(this@setClickableLinks.context, R.color.neutral_4)
                    textPaint.isUnderlineText = true
                }

                override fun onClick(view: View) {
                    // Resets the selection to position 0 and redraws before handing the view to
                    // the link's listener.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }
            }
            // For the text "a b a" with two "a" links, the first search starts at 0 and finds 0,
            // and the next starts at 1 and finds 4. A missing link gives -1 and setSpan throws.
            // The catch then leaves the text and the movement method unchanged.
            startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)

            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod routes taps to ClickableSpan.onClick; without it the spans would not
        // respond.
        this.movementMethod = LinkMovementMethod.getInstance()
        // The SPANNABLE buffer keeps the text Spannable, which the cast in onClick relies on.
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    } catch (e: Exception) {
    }
}
