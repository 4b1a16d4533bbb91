/*
 * Ignores the ActivityResult and its result code entirely. On any return, the handler refreshes
 * the settings fragment's user info first and then its account section.
 */
package handlers

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import settings.SettingFragment

/**
 * Result of the auth screen: whatever it returns, the settings screen shows the account as it now is.
 */
class FragmentRefreshHandler(private val fragment: SettingFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.updateUserInfo()
        fragment.updateAccountSection()
    }
}
