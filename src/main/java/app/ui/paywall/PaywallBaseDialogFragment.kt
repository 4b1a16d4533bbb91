/*
 * Gives dialog fragments the same Hilt component holder as the bottom sheets, passing layoutId
 * straight to DialogFragment's constructor.
 */
package app.ui.paywall

import androidx.fragment.app.DialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Dialog fragment on [layoutId] (none for dialogs that inflate their own view), with the Hilt
 * hooks its Hilt subclasses call: the fragment component and [inject].
 */
abstract class PaywallBaseDialogFragment(layoutId: Int = 0) : DialogFragment(layoutId), GeneratedComponentManager<Any> {
    /**
     * Kotlin's default lazy is synchronized, so two threads asking at once still share one manager
     * for this dialog.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Injects this dialog's members once; each Hilt subclass overrides it. */
    open fun inject() {}
}
