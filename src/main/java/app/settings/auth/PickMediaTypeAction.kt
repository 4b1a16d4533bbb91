/*
 * Click handler that launches the fragment's imagePickerLauncher with a visual-media request
 * restricted to images only. The chosen result goes wherever that launcher was registered to
 * deliver it.
 */
package app.settings.auth

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment

class PickMediaTypeAction(val fragment: AccountInfoFragment) :
    (View) -> Unit {

    override fun invoke(view: View) {
        fragment.imagePickerLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

}
