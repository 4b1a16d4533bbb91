package com.valmetor.mydmv.android.ui.theory

import androidx.fragment.app.Fragment

/** Supplies the captured fragment as the view model store owner. */
class CapturedValueGetter(val fragment: Fragment) : () -> Fragment {

    /**
     * Always returns the instance captured at construction.
     */
    override fun invoke(): Fragment = fragment
}
