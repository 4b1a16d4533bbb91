/*
 * From API 33 the request uses READ_MEDIA_IMAGES; below that it uses WRITE_EXTERNAL_STORAGE. The
 * permission chosen therefore depends on the SDK level the device runs. The permission string is
 * passed to the fragment's cameraLauncher.
 */
package dorvizo

import android.os.Build
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoFragment

/**
 * Asks for the image permission; PermissionResultListener opens the picker once it is granted.
 */
internal class ReadStorageClickListener(val fragment: DorviZoFragment) : () -> Unit {
    override fun invoke() {
        fragment.cameraLauncher.launch(
            if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
            else "android.permission.WRITE_EXTERNAL_STORAGE"
        )
    }
}
