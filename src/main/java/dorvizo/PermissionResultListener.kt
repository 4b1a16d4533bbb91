package dorvizo

import androidx.activity.result.ActivityResultCallback
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoFragment

internal class PermissionResultListener(val fragment: DorviZoFragment) : ActivityResultCallback<Boolean> {
    /**
     * A denial is ignored silently; the picker is not opened.
     */
    override fun onActivityResult(isGranted: Boolean) {
        // Open the image picker once storage access is granted
        if (isGranted) {
            fragment.imagePicker.launch("image/*")
        }
    }
}
