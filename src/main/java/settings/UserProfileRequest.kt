/*
 * Applies the user from a login response to the settings screen. It stores the user id in
 * preferences once, then fills the name, email and avatar views.
 */
package settings

import app.data.models.User
import api.response.BaseLoginResponse
import app.ui.TextUtils2
import com.valmetor.mydmv.android.R
import com.bumptech.glide.Glide

class UserProfileRequest(private val fragment: SettingFragment, private val result: BaseLoginResponse<User>) {
    operator fun invoke() {
        val companion = SettingFragment.Companion
        val user = this.result.data as User?
        val settingViewModel = this.fragment.viewModel
        // Writes only when no id is stored yet, so an existing id is kept. commit writes
        // synchronously before the views update.
        if (settingViewModel.localRepository.prefs.getString("KEY_USER_ID", "").isNullOrEmpty()) {
            val userId = user?.id
            val edit = settingViewModel.localRepository.prefs.edit()
            edit.putString("KEY_USER_ID", userId)
            edit.commit()
        }
        // A null user leaves the name null, and an empty full name falls back to the your_account
        // string.
        this.fragment.binding.nameText.text = user?.fullName?.ifEmpty { this.fragment.getString(R.string.your_account) }
        // The email shows as empty when the user or the email is null.
        this.fragment.binding.emailText.text = user?.email ?: ""

        // The avatar source is made absolute by TextUtils2 before Glide loads it. ic_account_user
        // shows as the placeholder.
        this.fragment.binding.avatarImage.let { imageView ->
            Glide.with(this.fragment.requireContext())
                .load((user?.avatar?.src)?.let { TextUtils2.toAbsoluteUrl(it) })
                .placeholder(R.drawable.ic_account_user)
                .into(imageView)
        }
    }
}
