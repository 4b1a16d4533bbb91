package app.ui.paywall

import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.R.id as ViewIds
import app.transition.s
import app.transition.w0_2

/**
 * Child fragment host container that swaps inner fragments with optional transaction customization.
 */
abstract class FragmentContainerFragment : s(R.layout.fragment_container) {

    /**
     * Replaces current inner fragment and applies optional transaction customization.
     */
    fun replaceFragment(
        fragment: s,
        t: (w0_2) -> Unit = NoOpTransactionAction
    ) {
        // Caller customization runs before the replace, so anything it sets applies to this
        // transaction.
        o1.a_2(n()).apply {
            t(this)
            // The fragment's class name is the tag, so one instance per class can be found by tag.
            e(ViewIds.frContainer, fragment, fragment::class.java.name, 2)
        }.i()
        // Run the pending transaction right away
        n().apply {
            // Pending transactions are executed now, so the new child is in place when this
            // returns.
            A(true)
            H()
        }
    }

    private object NoOpTransactionAction : (w0_2) -> Unit {
        override fun invoke(p1: w0_2) {}
    }
}
