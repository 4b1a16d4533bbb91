/*
 * Click handler that opens the fragment's image picker when media access is already granted, and
 * otherwise hands off to ReadStorageClickListener.
 */
package dorvizo

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoFragment

internal class PickImageClickListener(val fragment: DorviZoFragment) : (View ) -> Unit {
    override fun invoke(p1: View) {
        if (ContextCompat.checkSelfPermission(
                fragment.requireActivity(),
                if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
                else "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != PackageManager.PERMISSION_GRANTED
        )
        // No permission

            ReadStorageClickListener(fragment)()
        else {
            // Permission exists, continue
            fragment.imagePicker.launch("image/*")
        }
    }
}
