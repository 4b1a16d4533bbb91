/*
 * Returns the same host fragment on every call, as an owner supplier.
 */
package com.valmetor.mydmv.android.ui.test.detail

import androidx.fragment.app.Fragment

class OwnerSupplier(private val hostFragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return hostFragment
    }
}
