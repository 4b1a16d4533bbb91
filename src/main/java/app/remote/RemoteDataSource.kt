/*
 * Wraps the ApiService calls in suspend functions that either return the decoded body or throw.
 * Each method forwards its arguments, sometimes with fixed sort, size or flag values, and awaits
 * the call. It then applies one shared rule: the body is returned only when the response reports
 * success and the body is non-null. Otherwise ErrorMapper.toServerError builds an exception from
 * the whole response, and that exception is thrown. The class holds no state beyond the injected
 * service, so calls can run in any order. Several model and response types are imported under
 * aliases, and the signatures use those aliases.
 */
package app.remote

import app.data.models.Comment
import app.data.models.DrivingVideo
import app.data.models.Handbook as HandBook
import app.data.models.QuestionDiscussion
import app.data.models.ReferralCode
import app.data.models.Tag
import app.data.models.Term as Terms
import app.data.models.User
import app.ui.ErrorMapper
import data.network.request.MessageRequest
import data.network.request.OTPRequest
import data.network.request.OtpRequest
import data.network.request.ReceiptLessonData
import data.network.request.SocialLoginRequest
import data.network.request.TokenRequest
import data.network.request.UserRequest
import app.api.ApiService
import api.response.BaseLoginResponse
import api.response.BaseRemoteResponse
import api.response.ConversationResponse
import api.response.MessageResponse as ConversationsResponse
import api.response.CourseCategoryResponse
import api.response.FrequentlyResponse as FrequentlyAskQuestionResponse
import api.response.ImageResponse
import api.response.LicenseResponse
import api.response.LikeResponse
import api.response.LoginResponse
import api.response.PastTestResponse
import api.response.ReceiptResponse
import api.response.ReferralCodeResult
import api.response.StatesResponse
import api.response.UploadUrlResponse as UploadResponse
import api.response.OTPResponse as VerifyOtpResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Every member suspends, so calls must come from a coroutine. No method returns null, so callers
 * should handle the exception from ErrorMapper.toServerError instead of checking for null.
 */
class RemoteDataSource(
    private val api: ApiService
) {

    suspend fun getCourseCategory(
        type: String?,
        courseCategory: String?,
        licenseId: String
    ): CourseCategoryResponse {
        // The caller's type, category and license go out with two fixed strings, priority and
        // totalQuestions. All five are positional, so their order must match the ApiService
        // signature.
        val response = api.getCourseCategory(
            type,
            courseCategory,
            "priority",
            licenseId,
            "totalQuestions"
        )
        // takeIf yields the body only when isSuccessful is true. A failed status gives null, and
        // so does a success status that carries no body. Both cases fall through the elvis to the
        // throw, so an error status and an empty success both end up as
        // ErrorMapper.toServerError(response).
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getStates(): StatesResponse {
        // Sends a fixed limit of 100, and no further page is requested here.
        val response = api.getStates(limit = 100)
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getFilterTags(): BaseRemoteResponse<Tag> {
        // Tags are requested with order set to name, so sorting is left to the server.
        val response = api.getFilterTags(order = "name")
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getFrequentlyAskQuestion(): FrequentlyAskQuestionResponse {
        val response = api.getFrequentlyAskQuestion()
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getLicenses(): LicenseResponse {
        val response = api.getLicenses()
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getQuestionPastTest(license: String?, category: String?): PastTestResponse {
        // Sends a fixed order of priority. License and category are passed through unchanged even
        // when null.
        val response = api.getQuestionPastTest(order = "priority", license = license, category = category)
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getQuestionPastTestById(id: String?, version: Int, licenseId: Int): PastTestResponse {
        // version and licenseId are Ints here, while most other methods take license ids as
        // strings. They are forwarded positionally after the id.
        val response = api.getQuestionPastTestById(id, version, licenseId)
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getQuestionStressTest(state: String?, licenseId: String?, size: Int, version: Int): PastTestResponse {
        // Stress and simulator fetches share one argument shape. The caller supplies state,
        // license, size and version, and a fixed category string is the last positional argument.
        val response = api.getQuestionStressTest(state, licenseId, size, version, "category")
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }


    suspend fun getQuestionsOfCategory(category: String?): PastTestResponse {
        // Uses named arguments, so only category and a fixed order of category are set here.
        val response = api.getQuestionsOfCategory(category = category, order = "category")
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getQuestionsSimulator(state: String?, licenseId: String?, size: Int, version: Int): PastTestResponse {
        val response = api.getQuestionsSimulator(state, licenseId, size, version, "category")
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getTerms(type: String?, licenseId: String?): BaseRemoteResponse<Terms> {
        // Arguments are passed by name, so the swapped order of licenseId and type relative to
        // this signature does not matter.
        val response = api.getTerms(licenseId = licenseId, type = type)
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getReferralCodeUserCreated(
        discussionId: String?
    ): BaseRemoteResponse<ReferralCode> {
        // The discussionId argument is sent as the id parameter of getReferralCodeUserCreated.
        val response = api.getReferralCodeUserCreated(id = discussionId)
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getUser(): BaseLoginResponse<User> {
        val response = api.getUser()
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun likeDiscussion(
        id: String?
    ): ResponseBody {
        // Like, unlike and increaseView return the raw ResponseBody. Callers get the unparsed
        // payload and learn of success only from the absence of an exception.
        val response = api.likeDiscussion(id = id)
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun unlikeDiscussion(
        id: String?
    ): ResponseBody {
        val response = api.unlikeDiscussion(id = id)
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun increaseViewDiscussion(
        id: String?
    ): ResponseBody {
        val response = api.increaseViewDiscussion(id)
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getQuestionWithDiscussion(
        limit: Int?,
        state: String?,
    ): BaseRemoteResponse<QuestionDiscussion> {
        // true and 10 are fixed positional values placed around the caller's limit, which goes
        // second and may be null. state is sent last.
        val response = api.getQuestionWithDiscussion(true, limit, 10, state)
        return response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getComments(
        discussionId: String?,
        order: String?,
        isAscending: Boolean?,
        limit: Int?,
    ): BaseRemoteResponse<Comment> {
        // All four query values are nullable and forwarded by name unchanged.
        val response= api.getComments(discussionId = discussionId, order = order, isAscending= isAscending, limit =limit)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun deleteAccount(): ResponseBody {
        // Returns the raw body, so a success status with no body still throws here.
        val response= api.deleteAccount()
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun loginWithAccessToken(accessToken: String): BaseLoginResponse<LoginResponse> {
        // The access token is forwarded by name, and the login result comes back wrapped in
        // BaseLoginResponse.
        val response=api.loginWithAccessToken(accessToken = accessToken)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun loginOTP(request: OtpRequest): ResponseBody {
        // loginOTP takes an OtpRequest, while verifyOTP takes the separately imported OTPRequest
        // type, so the two request classes are not interchangeable.
        val response=api.loginOTP(request)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun verifyOTP(request: OTPRequest): BaseLoginResponse<VerifyOtpResponse> {
        // The OTP check decodes into BaseLoginResponse wrapping the aliased VerifyOtpResponse.
        val response=api.verifyOTP(request)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun postComment(
        discussionId: String?,
        comment: String?
    ): Comment {
        // Returns the Comment decoded from the body of the post call.
        val response=api.postComment(discussionId= discussionId, comment = comment)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun reportComment(
        discussionId: String?,
        reason: String?
    ): ResponseBody {
        // The discussionId parameter is sent under the name commentId, together with the reason
        // text.
        val response=api.reportComment(commentId= discussionId, reason = reason)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun loginWithFacebook(request: SocialLoginRequest): BaseLoginResponse<LoginResponse> {
        // The Facebook and Google logins share SocialLoginRequest and the same result type, and
        // only the endpoint differs.
        val response=api.loginWithFacebook(request)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun loginWithGoogle(request: SocialLoginRequest): BaseLoginResponse<LoginResponse> {
        val response=api.loginWithGoogle(request)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun updateAccount(updateAccountRequest: UserRequest): BaseLoginResponse<User> {
        // The updated User comes back inside BaseLoginResponse, like getUser.
        val response=api.updateAccount(updateAccountRequest)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun upload(file: MultipartBody.Part): BaseLoginResponse<UploadResponse> {
        // upload and uploadFile both send a single multipart part but call different endpoints.
        // This one decodes the aliased UploadResponse inside BaseLoginResponse, while uploadFile
        // decodes ImageResponse.
        val response=api.upload(file = file)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun uploadToken(request: TokenRequest): ResponseBody {
        // The token request yields only a raw body, so success is signalled by returning without
        // an exception.
        val response=api.uploadToken(request)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun verifyReceipt(request: ReceiptLessonData): ReceiptResponse {
        // Sends the ReceiptLessonData and decodes the server's ReceiptResponse.
        val response=api.verifyReceipt(request)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun checkReferralCode(code: String?): ReferralCodeResult {
        // check and accept send the same nullable code and decode the same ReferralCodeResult, so
        // only the endpoint decides which action happens.
        val response=api.checkReferralCode(code = code)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun acceptReferralCode(code: String?): ReferralCodeResult {
        val response=api.acceptReferralCode(code = code)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getHandBook(type: String?, licenseId: String?): BaseRemoteResponse<HandBook> {
        // The handbook and driving-video fetches mirror getTerms. Both send license and type by
        // name and get back a BaseRemoteResponse of the model.
        val response=api.getHandBook(licenseId = licenseId, type = type)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getDrivingVideos(type: String?, license: String?): BaseRemoteResponse<DrivingVideo> {
        // The license parameter is sent under the name licenseId.
        val response=api.getDrivingVideos(licenseId = license, type = type)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun createConversations(
        request: MessageRequest
    ): ConversationResponse {
        // Creating a conversation and creating a message both take a MessageRequest and decode a
        // ConversationResponse. createMessage also passes the target id first.
        val response=api.createConversations(request)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getConversationsMessage(
        id: String
    ): ConversationsResponse {
        // getConversationsMessage and getConversations each take a non-null id and decode the
        // aliased ConversationsResponse. They differ only in the endpoint called.
        val response=api.getConversationsMessage(id)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun getConversations(
        id: String
    ): ConversationsResponse {
        val response=api.getConversations(id)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun createMessage(id: String, request: MessageRequest): ConversationResponse {
        val response=api.createMessage(id,request)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun uploadFile(file: MultipartBody.Part): ImageResponse {
        // Sends the part positionally and decodes an ImageResponse.
        val response=api.uploadFile(file)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun createReferralCode(): ReferralCodeResult {
        // Takes no input, and the result shares the ReferralCodeResult type with check and accept.
        val response=api.createReferralCode()
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

    suspend fun checkUserLikeDiscussion(
        id: String?,
        userId: String?
    ): LikeResponse {
        // The id argument is sent as discussionId, paired with userId, and the LikeResponse is
        // decoded from the body.
        val response=api.checkUserLikeDiscussion(discussionId = id, userId= userId)
        return  response.body().takeIf { response.isSuccessful } ?: throw ErrorMapper.toServerError(response)
    }

}
