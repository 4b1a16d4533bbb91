/*
 * Returns the same host fragment every time it is invoked.
 */
package com.valmetor.mydmv.android.ui.discussion.community.detail

import androidx.fragment.app.Fragment

class FragmentOwnerGetter(
    val host: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = host
}
