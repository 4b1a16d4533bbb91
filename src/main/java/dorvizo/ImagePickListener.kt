package dorvizo

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoFragment
import app.dialog.FilePathResolver
import java.io.File
import kotlinx.coroutines.launch

internal class ImagePickListener(val fragment: DorviZoFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {

        if (uri != null) {

            // Get the file path from the URI using a FilePathResolver (Custom utility)
            val imagePath = FilePathResolver.getPathFromUri(fragment.requireContext(), uri)

            // Check if the path is not null
            imagePath?.let {
                // Create a File object from the image path
                val file = File(it)
                var uploadFile = file
                // Divides by 1,024,000 rather than 1,048,576, and integer division means only
                // files of at least that many bytes count as 1 MB.
                val fileSizeInMb = file.length() / 1024000

                // Compression runs inside the fragment's lifecycle scope, so the work is cancelled
                // if the fragment's lifecycle ends.
                fragment.lifecycleScope.launch {
                    // Large images are compressed before they are sent
                    if (fileSizeInMb >= 1) {
                        uploadFile = fragment.compressImage(file)
                    }
                    fragment.sendImage(uploadFile)
                }
            }
        }
    }
}
