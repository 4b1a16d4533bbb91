package app.settings.auth

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment
import okhttp3.Call
import okhttp3.EventListener

/**
 * Holds either the account screen (as an image picker callback) or a fixed
 * [EventListener] (as a factory that always hands out that listener).
 */
internal class ProfileUriCallback(
    private val target: Any,
) : ActivityResultCallback<Uri?>, EventListener.Factory {

    /**
     * Only the image-picker role is valid here; any other target fails the cast.
     */
    override fun onActivityResult(uri: Uri?) {
        val profileFragment = target as AccountInfoFragment
        // A null Uri means the picker was dismissed, so the current avatar and save state stay as
        // they are.
        uri?.let {
            profileFragment.apply {
                selectedAvatarUri = uri
                loadAvatar()
                updateSaveButtonState()
            }
        }
    }

    /**
     * Every call receives the same listener instance rather than a new one per call.
     */
    override fun create(call: Call): EventListener = target as EventListener
}
