/*
 * Helpers for activities and fragments that start screens with slide animations, hide or show the
 * soft keyboard, add paywall fragments to the container, and read screen width and the device id.
 * Each launch helper builds an Intent for the target class, has the caller's lambda fill a new
 * Bundle, attaches that Bundle as extras, launches, and only then overrides the pending
 * transition, so the animation applies to the launch just made. The keyboard helpers attach
 * KeyboardHideTouchListener or KeyboardPaddingListener to views. Functions marked with @JvmName
 * give Java callers plain static or extension forms of the same calls.
 */
@file:JvmName("ActivityExKt")

package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.ui.paywall.PaywallBaseFragment
import com.valmetor.mydmv.android.R

/**
 * Launches the target through this launcher with a slide in from the right, while the current
 * screen stays in place. When activity is null, the launch still happens but no transition is set.
 */
fun <T> ActivityResultLauncher<Intent>.launchForResultSlideIn(
    activity: Activity?,
    it: Class<T>,
    extras: (Bundle) -> Unit
) {
    val intent = Intent(activity, it)
    val bundle = Bundle()

    extras(bundle)

    intent.putExtras(bundle)
    this.launch(intent)
    activity?.overridePendingTransition(
        R.anim.slide_in_right,
        R.anim.nothing
    )
}

/**
 * Same steps as launchForResultSlideIn, except the new screen slides up from the bottom.
 */
fun <T> ActivityResultLauncher<Intent>.launchForResultSlideUp(
    activity: Activity?,
    it: Class<T>,
    extras: (Bundle) -> Unit
) {
    val intent = Intent(activity, it)
    val bundle = Bundle()

    extras(bundle)

    intent.putExtras(bundle)
    this.launch(intent)
    activity?.overridePendingTransition(
        R.anim.slide_in_up,
        R.anim.nothing
    )
}

/**
 * Starts the target with startActivity rather than a launcher, so no result comes back; it slides
 * in from the right.
 */
fun <T> Activity.startActivitySlideRight(
    it: Class<T>,
    extras: (Bundle) -> Unit
) {
    val intent = Intent(this, it)
    val bundle = Bundle()

    extras(bundle)

    intent.putExtras(bundle)
    this.startActivity(intent)
    this.overridePendingTransition(
        R.anim.slide_in_right,
        R.anim.nothing
    )
}

/**
 * Only sets the pending transition (the old screen stays still, the leaving one slides out right);
 * it does not call finish itself.
 */
fun Activity.finishWithSlideOut() {
    overridePendingTransition(
        R.anim.nothing,
        R.anim.slide_out_right
    )
}

/**
 * Java-friendly launch with no extras; NoOpBundleActionB leaves the Bundle empty.
 */
fun launchForResult(
    launcher: ActivityResultLauncher<Intent>,
    activity: Activity?,
    cls: Class<*>
) {
    launcher.launchForResultSlideIn(activity, cls, NoOpBundleActionB)
}

/**
 * Starts cls with no extras, sliding in from the right.
 */
fun startActivitySimple(activity: Activity, cls: Class<*>) {
    activity.startActivitySlideRight(cls, NoOpBundleAction)
}


/**
 * The touch listener only clears focus and hides the keyboard, so the accessibility click lint is
 * suppressed.
 */
@SuppressLint("ClickableViewAccessibility")
fun Activity.setupHideKeyboardOnTouch(view: View?, onHideKeyboard: () -> Unit) {
    // EditText views and null are skipped, so touching a text field never hides its own keyboard.
    if (view !is EditText && view != null) {
        view.setOnTouchListener(
            KeyboardHideTouchListener(
                this,
                view,
                onHideKeyboard
            )
        )
    }
}

fun setupHideKeyboard(activity: Activity, view: View?) {
    activity.setupHideKeyboardOnTouch(view, NoOpAction)
}

/**
 * Only the direct children of a ViewGroup get the listener; grandchildren are not reached, and a
 * non-group view gets nothing.
 */
fun Activity.setupHideKeyboardOnChildren(view: View?, onHideKeyboard: () -> Unit) {
    if (view is ViewGroup) {
        view.children.forEach { innerView ->
            setupHideKeyboardOnTouch(innerView, onHideKeyboard)
        }
    }
}

fun Activity.focusAndShowKeyboard(editText: EditText) {
    editText.requestFocus()
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    // Puts the cursor after the last character, so text "abc" gets cursor position 3.
    editText.setSelection(editText.length())
}

/**
 * The listener runs on every global layout pass of the decor view and is never removed here.
 */
fun Activity.attachKeyboardPaddingListener(contentView: View) {
    val root = window.decorView
    root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardPaddingListener(contentView))
}

/**
 * Does nothing when the input method service is unavailable.
 */
fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

val Context.screenWidth: Int
    get() {
        val wm = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val displayMetrics = DisplayMetrics()
        wm?.defaultDisplay?.getMetrics(displayMetrics)

        // If the window service is missing, the metrics stay unfilled and the width reads 0.
        return displayMetrics.widthPixels
    }

@SuppressLint("HardwareIds")
fun Activity.getAndroidId() = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

/**
 * The fragment now in R.id.frContainer, or null if that container holds none.
 */
val AppCompatActivity.currentFragment: Fragment?
    get() = supportFragmentManager.findFragmentById(
        R.id.frContainer
    )


fun AppCompatActivity.replaceFragment(
    fragment: PaywallBaseFragment,
    addToBackStack: Boolean = false,
    t: FragmentTransaction.() -> Unit = NoOpFunction
) {
    // The fragment's class simple name is its tag; if a fragment with that tag already exists, the
    // call does nothing, so a second fragment of the same class is never added. The fragment is
    // added on top rather than replacing the container's contents.
    if (supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) == null) {
        supportFragmentManager.beginTransaction().apply {
            // The caller's block runs before add, so animations it sets apply to this add.
            t()
            add(
                R.id.frContainer,
                fragment,
                fragment.javaClass.simpleName,
            )
            if (addToBackStack) addToBackStack(fragment.javaClass.simpleName)
            commit()
        }.also {
            // Runs the committed transaction at once, so the fragment is attached when this
            // returns.
            supportFragmentManager.executePendingTransactions()
        }
    }
}

@JvmName("replaceFragmentOf")
fun replaceFragment(
    activity: AppCompatActivity,
    fragment: PaywallBaseFragment,
    addToBackStack: Boolean = false,
    t: FragmentTransaction.() -> Unit = NoOpFunction
) = activity.replaceFragment(fragment, addToBackStack, t)

/**
 * Shows [dstFragment] in the container, entering from the right.
 */
fun AppCompatActivity.startActivitySlideLeft(dstFragment: PaywallBaseFragment, addToBackStack: Boolean = false) =
    replaceFragment(dstFragment, addToBackStack) { setSlideInRightAnimation() }

/**
 * Static form of Activity.startActivitySlideRight for Java callers.
 */
@JvmName("startActivitySlideRightOf")
fun <T> startActivitySlideRight(activity: Activity, it: Class<T>, extras: (Bundle) -> Unit) =
    activity.startActivitySlideRight(it, extras)

@JvmName("startActivitySimpleExt")
fun Activity.startActivitySimple(cls: Class<*>) = startActivitySimple(this, cls)

/**
 * Starts [it] sliding in from the right, with the extras [action] puts.
 */
fun <T> Activity.openActivity(it: Class<T>, action: Bundle.() -> Unit) = startActivitySlideRight(it, action)

/**
 * Launches [it] for a result through [launcher], sliding in from the right.
 */
fun <T> openActivity(launcher: ActivityResultLauncher<in Intent>, activity: Activity?, it: Class<T>, action: Bundle.() -> Unit) {
    launcher.launch(Intent(activity, it).putExtras(Bundle().apply(action)))
    activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
}

/**
 * Launches [it] for a result through [launcher], sliding up from the bottom.
 */
fun <T> openActivityFromBottom(launcher: ActivityResultLauncher<in Intent>, activity: Activity?, it: Class<T>, action: Bundle.() -> Unit) {
    launcher.launch(Intent(activity, it).putExtras(Bundle().apply(action)))
    activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.nothing)
}

/**
 * Installs the keyboard-hiding touch listener with no extra callback.
 */
@JvmName("setupHideKeyboardExt")
fun Activity.setupHideKeyboard(view: View?) = setupHideKeyboard(this, view)

@JvmName("getScreenWidthOf")
fun getScreenWidth(context: Context): Int = context.screenWidth

@JvmName("getScreenWidthExt")
fun Context.getScreenWidth(): Int = screenWidth

@JvmName("getAndroidIdOf")
fun getAndroidId(activity: Activity): String? = activity.getAndroidId()
