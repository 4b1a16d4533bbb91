/*
 * Returns the fragment given at construction on every invocation.
 */
package settings

import androidx.fragment.app.Fragment

class StoreOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
