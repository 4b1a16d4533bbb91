/*
 * On click, checks whether the active network reports internet capability. If it does, shows the
 * privacy options form of the User Messaging Platform with SettingsDialogCallback as the listener;
 * otherwise AppCache shows a no-connection message.
 */
package settings

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.dialog.AppCache
import com.google.android.ump.UserMessagingPlatform

class NetworkCheckClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val companion = SettingFragment.Companion
        val context = this.fragment.requireContext()
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = manager.activeNetwork
        val networkCapabilities = activeNetwork?.let { manager.getNetworkCapabilities(it) }
        // A missing active network or missing capabilities count as no internet, so the form is
        // never requested offline.
        val hasInternet = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        if (hasInternet) {
            val activity = this.fragment.requireActivity()
            val listener = SettingsDialogCallback.INSTANCE
            UserMessagingPlatform.showPrivacyOptionsForm(activity, listener)
        } else {
            AppCache.getInstance(this.fragment.requireContext()).showNoConnection()
        }
    }
}
