/*
 * May replace the file held in the caller's shared Ref before uploading whatever the Ref holds, so
 * the caller sees the compressed file afterwards. The upload flow is only launched in the
 * fragment's lifecycle scope, so the list and message updates run after this function returns.
 */
package dorvizo

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import app.data.models.AttachmentItem
import app.data.models.Image
import app.ui.onError
import app.ui.onSuccess
import app.viewmodel.bindCommonError
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoFragment
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Compresses the image when [imgQuality] is at least 3, creates a multipart part,
 * uploads it through the view model and, on success, adds the image to the
 * message list and sends it with " " as text.
 */
internal suspend fun uploadFileCoroutine(imgQuality: Long, selectedImgFile: Ref.ObjectRef<File>, fragment: DorviZoFragment, imgFile: File) {
    // Below 3, imgFile is ignored and the Ref's current file is uploaded unchanged.
    if (imgQuality >= 3L) {
        val context = fragment.requireContext()
        // Compression runs on the IO dispatcher and is capped at 1280x720, quality 80, WebP, with
        // up to 10 attempts toward a 2 MiB size.
        val result = withContext(Dispatchers.IO) {
            Compressor.compress(context, imgFile) { resolution(1280, 720)
                quality(80)
                format(Bitmap.CompressFormat.WEBP)
                size(2_097_152, 10, 10) }
        }
        selectedImgFile.element = result
    }
    val requestFile = selectedImgFile.element.asRequestBody("image/*".toMediaTypeOrNull())
    val part = MultipartBody.Part.Companion.createFormData("image", selectedImgFile.element.name, requestFile)
    with(fragment) {
        with(fragment.viewModel) {
            uploadFile(part).bindCommonError(fragment.viewModel).onSuccess { data ->
                messages.add(AttachmentItem(image = Image(data?.data?.url)))
                // The new item sits at index messages.size - 1, so a list of 4 after adding
                // notifies and scrolls to position 3.
                binding.recyclerViewMessage.adapter?.notifyItemInserted(messages.size - 1)
                binding.recyclerViewMessage.scrollToPosition(messages.size - 1)
                fragment.createMessage(
                    text = " ",
                    image = Image(data?.data?.url)
                )
            }.onError { }.launchIn(fragment.lifecycleScope)
        }
    }
}
