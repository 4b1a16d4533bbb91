package settings

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.network.NoInternetNotice
import f9.j_2
import app.core.kd0
import app.core.mq0
import app.core.ta0
import qa.a_2
import qa.l1_2
import qa.n0_2
import qa.r1_2
import qa.s
import sc.b_2
import v9.c_2

/**
 * Shows the form only when the active network reports internet capability; otherwise it shows the
 * no-internet notice instead.
 */
class NetworkCheckClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val companion = SettingFragment.Companion
        val context = this.fragment.requireContext()
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = manager.activeNetwork
        // activeNetwork is null when offline, which leaves the capabilities null and hasInternet
        // false.
        val networkCapabilities = activeNetwork?.let { manager.getNetworkCapabilities(it) }
        val hasInternet = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        if (hasInternet) {
            val activity = this.fragment.requireActivity()
            val listener = FormDismissListener
            val formSource = a_2.d(activity).f()
            n0_2.a()
            val formState = a_2.d(activity).e()
            // With no form state, a fallback task is posted to the main handler instead.
            if (formState == null) {
                n0_2.a.post(s())
            } else if (formState.c.c.get() == null && formState.b() != 2) {
                n0_2.a.post(ta0(listener, 2))
                if (formState.d()) {
                    // The in-progress flag is read under formState.e's lock so a concurrent load
                    // cannot be started twice.
                    val inProgress = synchronized(formState.e) { formState.g }
                    if (!inProgress) {
                        formState.c(true)
                        val loader = formState.b
                        // Loading runs on the loader's executor, and the early return skips the
                        // steps below.
                        loader.c.execute(r1_2(loader, activity, formState.h, mq0(formState, 4), l1_2(formState)))
                        return
                    }
                }
                formState.d()
                synchronized(formState.e) {}
            } else if (formState.b() == 2) {
                n0_2.a.post(c_2(listener, 3))
            } else {
                val form = formSource.d.get() as b_2?
                if (form != null) {
                    form.a(activity, listener)
                    formSource.b.execute(j_2(formSource, 3))
                } else {
                    n0_2.a.post(kd0(listener, 1))
                }
            }
        } else {
            NoInternetNotice.getInstance(this.fragment.requireContext()).show()
        }
    }
}
