/*
 * Shows and edits the signed-in user's account. The user is loaded through the view model's
 * getUser flow, which fills the name and email fields and the avatar. Edits to the name and an
 * avatar picked from the media picker decide whether save is enabled. Log out, delete, save and
 * avatar picking are handed to action objects that are given this fragment. The shared state is
 * user and selectedAvatarUri: both updateSaveButtonState and loadAvatar read them, and user stays
 * null until the load succeeds.
 */
package com.valmetor.mydmv.android.ui.settings.auth

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.settings.auth.AccountInfoFragmentBase

import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentAccountInfoBinding
import com.bumptech.glide.Glide

import app.ui.paywall.BaseViewModel

import app.binding.viewBinding

import app.ui.onSuccess as doOnSuccess
import app.ui.finishWithSlideOut
import app.ui.toAbsoluteUrl as resizeUrl
import app.ui.setOnDebouncedClickListener
import app.ui.setupHideKeyboard
import app.ui.setupHideKeyboardOnChildren

import app.viewmodel.bindError as handleError
import app.viewmodel.bindLoading as handleLoading
import app.settings.auth.DeleteAccountClickAction
import app.settings.auth.LogOutClickAction
import app.settings.auth.PickMediaTypeAction
import app.settings.auth.UploadProfileImageAction

import kotlinx.coroutines.flow.launchIn

import app.data.models.User

class AccountInfoFragment : AccountInfoFragmentBase() {

    /**
     * Bound from the fragment's view, so it can only be used between view creation and view
     * destruction.
     */
    val binding by viewBinding(FragmentAccountInfoBinding::bind)
    private val viewModel: AuthViewModel by viewModels()
    /**
     * Read-only public access to the private view model.
     */
    val authViewModel: AuthViewModel get() = viewModel

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment starts. A cancelled pick gives a null uri, which is ignored and leaves
     * any earlier selection in place.
     */
    val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        if (uri != null) {
            selectedAvatarUri = uri
            loadAvatar()
            updateSaveButtonState()
        }
    }

    /**
     * Null until getUser succeeds. Before that, the save check compares the name text against
     * null.
     */
    @JvmField var user: User? = null
    /**
     * Nothing here clears this once it is set, so save stays enabled even if the name is typed
     * back to its original value.
     */
    var selectedAvatarUri: Uri? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setupHideKeyboard(binding.root)
        requireActivity().setupHideKeyboardOnChildren(binding.formLayout) {}
        with(binding) {
            imgBack.setOnDebouncedClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            btnLogOut.setOnDebouncedClickListener {
                LogOutClickAction(this@AccountInfoFragment)(it)

            }
            btnDeleteAccount.setOnDebouncedClickListener {
                DeleteAccountClickAction(this@AccountInfoFragment)(it)

            }
            tvSave.setOnDebouncedClickListener{
                UploadProfileImageAction(this@AccountInfoFragment)(it)
            }

            edtEmail.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // When the email is empty, the name hint becomes the app name and back is
                    // enabled. Otherwise the hint combines the email text with the user's name,
                    // back is disabled, and log out and delete are enabled.
                    override fun afterTextChanged(s: Editable?) {
                        if (s.isNullOrEmpty()) {
                            edtName.hint = getString(R.string.app_name)
                            imgBack.isEnabled = true
                        } else {
                            edtName.hint = "$s ${user?.name}"
                            imgBack.isEnabled = false
                            btnLogOut.isEnabled = true
                            btnDeleteAccount.isEnabled = true
                        }
                    }
                },
            )

            edtName.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(text: Editable?) {
                        updateSaveButtonState() // Check for changes and update the button state
                    }
                },
            )

            tvChangeAvatar.setOnDebouncedClickListener {
                PickMediaTypeAction(this@AccountInfoFragment)(it)
            }
        }

        // Loading and error state are reported through the view model. Collection runs in
        // lifecycleScope and is cancelled with the fragment.
        val authViewModel = viewModel
        authViewModel.getUser()
            .handleLoading(authViewModel)
            .handleError(authViewModel)
            .doOnSuccess {
                // User must be assigned before setText, because setText fires the name watcher,
                // which compares against user's fullName.
                user = it.data


                with(binding) {
                    edtName.setText(user?.fullName)
                    edtEmail.setText(user?.email)
                    loadAvatar()
                }

            }
            .launchIn(lifecycleScope)
    }

    /**
     * Supplies the base class with the same view model used for loading.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    // Reports success to the host activity and leaves this screen.
    fun closeWithResultOk() {
        // The result is set before leaving so the host activity receives RESULT_OK.
        activity?.setResult(Activity.RESULT_OK)

        activity?.onBackPressedDispatcher?.onBackPressed()
        activity?.finishWithSlideOut()
    }

    fun updateSaveButtonState() {
        // Enable save button if there are changes in name or selected avatar
        binding.tvSave.isEnabled = (binding.edtName.text.toString() != user?.fullName) || (selectedAvatarUri != null)
    }

    fun loadAvatar() {
        // A picked uri takes precedence over the stored avatar URL. If both are null, the
        // placeholder drawable is shown.
        Glide.with(requireContext())
            .load(selectedAvatarUri ?: user?.avatar?.src?.resizeUrl())
            .placeholder(R.drawable.ic_account_user)
            .into(binding.imgAccount)
    }

    companion object

}
