/*
 * These extensions set slide animations on fragment transactions and collect a Flow inside a
 * fragment's view lifecycle. collectFlow waits for the fragment's onCreate. It then observes the
 * view lifecycle owner LiveData and, on each emission, starts collection in that owner's
 * lifecycleScope, which is cancelled when that view is destroyed. Each value is handed straight to
 * collectBlock.
 */
package app.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.valmetor.mydmv.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun FragmentTransaction.setSlideInRightAnimation() {
    // The arguments are enter, exit, popEnter and popExit, so 0 leaves the exit and pop-enter
    // steps unanimated.
    setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
}

fun FragmentTransaction.setSlideInUpAnimation() {
    setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_down)
}

// Helper function to collect Flow values with a block
fun <T> Fragment.collectFlow(targetFlow: Flow<T>, collectBlock: (T) -> Unit) {

    this.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // The fragment itself is the observer's owner, so collection restarts for each new
            // view lifecycle.
            this@collectFlow.viewLifecycleOwnerLiveData.observe(this@collectFlow) {
                this@collectFlow.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    targetFlow.collect(object : FlowCollector<T> {
                        override suspend fun emit(value: T) {
                            collectBlock(value)
                        }
                    })
                }
            }
        }
    })
}

/**
 * Without JvmName, this function and the extension would share one JVM signature in the same file
 * class.
 */
@JvmName("collectFlowOf")
fun <T> collectFlow(fragment: Fragment, targetFlow: Flow<T>, collectBlock: (T) -> Unit) =
    fragment.collectFlow(targetFlow, collectBlock)
