package com.valmetor.mydmv.android.ui.settings.auth

import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository
import app.ui.Result
import app.viewmodel.bindErrorLiveData
import app.viewmodel.bindLoadingLiveData
import app.ui.paywall.BaseViewModel
import data.network.request.OtpRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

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

}
