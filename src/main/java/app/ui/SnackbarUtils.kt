/*
 * These are view helpers: a long red snackbar with white text, visibility setters with short
 * aliases, and a debounced click listener. A static object wraps some of them for Java callers.
 */
package app.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.dialog.DebouncedClickListener
import com.valmetor.mydmv.android.R
import com.google.android.material.snackbar.Snackbar

fun View.showSnackbar(message: String) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG).apply {
        setTextColor(ContextCompat.getColor(this@showSnackbar.context, R.color.colorWhite))

        val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this@showSnackbar.context, R.color.colorRed))
        // The tint goes on the snackbar's own view, which colors its background.
        this.view.backgroundTintList = colorStateList
    }
    snackbar.show()
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

/**
 * INVISIBLE keeps the view's layout space, while GONE removes it.
 */
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setOnDebouncedClickListener(listenerBlock: (View) -> Unit) {
    // This replaces any click listener already set on the view.
    setOnClickListener(DebouncedClickListener(
        400L,
        listenerBlock
    ))
}

/**
 * These aliases only call the setters; hide maps to GONE, not INVISIBLE.
 */
fun View.visible() = setVisible()

fun View.gone() = setGone()

fun View.invisible() = setInvisible()

fun View.show() = setVisible()

fun View.hide() = setGone()

/**
 * The view helpers above, for callers that name them through SnackbarUtils.
 */
object SnackbarUtils {
    // The object covers showSnackbar, setVisible, setGone and the debounced listener, but not
    // setInvisible or the aliases.
    @JvmStatic
    fun showSnackbar(view: View, message: String) = view.showSnackbar(message)

    @JvmStatic
    fun setVisible(view: View) = view.setVisible()

    @JvmStatic
    fun setGone(view: View) = view.setGone()

    @JvmStatic
    fun setOnDebouncedClickListener(view: View, listenerBlock: (View) -> Unit) = view.setOnDebouncedClickListener(listenerBlock)
}
