package app.theory.hilt

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.valmetor.mydmv.android.ui.theory.TheoryFragment

/**
 * Click handler that runs the follow-up action when write external storage
 * permission is not needed or already granted, and requests it otherwise.
 */
class WriteStoragePermissionClick(private val fragment: TheoryFragment) : (View) -> Unit {

    override fun invoke(p0: View) {
        val handler = { fragment.downloadHandbook() }

        // Above Android P the permission is not checked at all; on P and below it must already be
        // granted before the handler runs.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || ContextCompat.checkSelfPermission(
                with(fragment) { requireContext() },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            handler()
        } else {
            // The handler is not run here; it depends on the launcher's result callback.
            with(fragment) { activityResultLauncher }.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
