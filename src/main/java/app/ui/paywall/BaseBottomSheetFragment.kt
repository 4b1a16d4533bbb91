/*
 * Gives bottom-sheet fragments a Hilt component holder. The manager is built for this fragment on
 * first use, and generatedComponent always asks that same manager.
 */
package app.ui.paywall

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Material bottom-sheet dialog fragment under [BottomSheetFragment], with the Hilt hooks its
 * Hilt subclasses call: the fragment component and [inject].
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
     * manager.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Injects this fragment's members once; each Hilt subclass overrides it. */
    open fun inject() {}
}
