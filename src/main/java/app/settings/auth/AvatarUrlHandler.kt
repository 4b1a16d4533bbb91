/*
 * Saves the account's name and avatar after an avatar step reports a URL, or reports none. It
 * builds a UserRequest from the name field and the chosen avatar, then sends it through
 * authViewModel.updateAccount. The result flow runs in the fragment's lifecycle scope, so it stops
 * when that scope ends.
 */
package app.settings.auth

import androidx.lifecycle.lifecycleScope
import app.data.models.Avatar
import data.network.request.UserRequest
import app.ui.onError
import app.ui.onSuccess
import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment
import kotlinx.coroutines.flow.launchIn
import app.viewmodel.bindError

internal class AvatarUrlHandler(
    private val profileFragment: AccountInfoFragment,
) : (String?) -> Unit {

    override fun invoke(resultUrl: String?) {
        val avatar: Avatar?

        if (resultUrl != null) {
            // Also puts the new URL into the fragment's in-memory user, so it matches before the
            // update returns. This is skipped when the user or its avatar is null.
            profileFragment.user?.avatar?.src = resultUrl
            avatar = Avatar(resultUrl)
        } else {
            // no new upload: keep the avatar the user already has
            avatar = profileFragment.user?.avatar
        }

        // The name is read from the text field when this runs, so edits made after choosing an
        // avatar are included.
        UserRequest(profileFragment.binding.edtName.text.toString(), avatar)
            .also {
                profileFragment.authViewModel.updateAccount(it)
                    .bindError(profileFragment.authViewModel)
                    .onSuccess(DisableSaveButtonContinuation(profileFragment))
                    .onError(SaveEditErrorContinuation())
                    .launchIn(profileFragment.lifecycleScope)
            }
    }
}
