/*
 * Uploads the avatar the user picked. The selected URI is resolved to a file path and wrapped as a
 * multipart form part named "image" that carries the file's own name. It is then sent through the
 * view model's uploadImage flow, whose success goes to UploadUrlHandler and whose failure goes to
 * UploadErrorHandler, collected in the fragment's lifecycle scope.
 */
package app.settings.auth

import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.lifecycleScope
import app.dialog.FilePathResolver
import app.ui.onError
import app.ui.onSuccess
import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment
import java.io.File
import kotlinx.coroutines.flow.launchIn
import app.viewmodel.bindError
import app.viewmodel.bindLoading
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadProfileImageAction(val fragment: AccountInfoFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val handler =
            AvatarUrlHandler(
                fragment
            )
        // Without a selected image or a resolvable file the handler gets null
        fragment.selectedAvatarUri?.let { imagePath ->
            FilePathResolver.getPathFromUri(fragment.requireContext(), imagePath)
                ?.let { File(it) }
                ?.let { file ->
                    val mimeType = MimeTypeMap.getFileExtensionFromUrl(file.toString())?.let {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase())
                    } ?: "image/*"
                    val requestFile = file.asRequestBody(mimeType.toMediaType())
                    val body = MultipartBody.Part.createFormData("image", file.name, requestFile)
                    val model = fragment.authViewModel
                    // The same AvatarUrlHandler used for the null cases is wrapped by
                    // UploadUrlHandler, so one handler receives the avatar outcome on every path.
                    model.uploadImage(body).bindLoading(model).bindError(model)
                        .onSuccess(UploadUrlHandler(handler, null))
                        .onError(action = UploadErrorHandler(null))
                        .launchIn(fragment.lifecycleScope)
                } ?: handler(null)
        } ?: handler(null)
    }


}
