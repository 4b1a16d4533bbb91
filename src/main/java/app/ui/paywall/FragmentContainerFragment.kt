package app.ui.paywall

import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.R.id as ViewIds
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * Child fragment host container that swaps inner fragments with optional transaction customization.
 */
abstract class FragmentContainerFragment : Fragment(R.layout.fragment_container) {

    /**
     * Replaces current inner fragment and applies optional transaction customization.
     */
    fun replaceFragment(
        fragment: Fragment,
        t: (FragmentTransaction) -> Unit = NoOpTransactionAction
    ) {
        // Caller customization runs before the replace, so anything it sets applies to this
        // transaction.
        childFragmentManager.beginTransaction().apply {
            t(this)
            // The fragment's class name is the tag, so one instance per class can be found by tag.
            replace(ViewIds.frContainer, fragment, fragment::class.java.name)
        }.commit()
        // Run the pending transaction right away
        childFragmentManager.apply {
            // Pending transactions are executed now, so the new child is in place when this
            // returns.
            executePendingTransactions()
        }
    }

    private object NoOpTransactionAction : (FragmentTransaction) -> Unit {
        override fun invoke(p1: FragmentTransaction) {}
    }
}
