package com.valmetor.mydmv.android.ui.settings.auth

import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository
import app.ui.Result
import app.viewmodel.bindError as bindErrorLiveData
import app.viewmodel.bindLoading as bindLoadingLiveData
import app.ui.paywall.BaseViewModel
import data.network.request.OtpRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import app.network.flows.GetUserSafeFlow
import app.network.flows.LoginWithFacebookFlow
import app.network.flows.LoginWithGoogleFlow
import app.network.flows.VerifyOtpFlow
import data.network.request.OTPRequest
import data.network.request.SocialLoginRequest
import data.network.request.UserRequest
import okhttp3.MultipartBody

class AuthViewModel(
    val localRepository: LocalRepository,
    val networkRepository: NetworkRepository
) : BaseViewModel() {
    /**
     * Loading state is bound first, then errors, so both live-data updates fire for the same
     * upstream flow.
     */
    fun login(loginRequest: OtpRequest): Flow<Result<ResponseBody>> {
        val flowProcess = networkRepository.loginOtp(loginRequest)
        val flowLoading = flowProcess.bindLoadingLiveData(this)
        return flowLoading.bindErrorLiveData(this)
    }
    /**
     * Null is passed through to the repository as is; how it is stored is up to the repository.
     */
    fun setAccessToken(accessToken:String?){
        localRepository.setAccessToken(accessToken)
    }
    fun setRefreshToken(refreshToken:String?){
        localRepository.setRefreshToken(refreshToken)
    }

    /** The signed-in user's profile. */
    fun getUser() = GetUserSafeFlow(networkRepository)

    /** Signs in with a Google id token ([SocialLoginRequest.idToken]). */
    fun loginWithGoogle(request: SocialLoginRequest) = LoginWithGoogleFlow(networkRepository, request)

    /** Signs in with a Facebook access token ([SocialLoginRequest.accessToken]). */
    fun loginWithFacebook(request: SocialLoginRequest) = LoginWithFacebookFlow(networkRepository, request)

    /** Checks the emailed code; the answer carries an access token to log in with. */
    fun verifyOTP(request: OTPRequest) = VerifyOtpFlow(networkRepository, request)

    fun updateAccount(request: UserRequest) = networkRepository.updateAccount(request)

    /** Uploads the avatar image part; the answer carries its URL. */
    fun uploadImage(part: MultipartBody.Part) = networkRepository.upload(part)

}
