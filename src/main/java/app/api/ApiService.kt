/*
 * Declares the backend endpoints as Retrofit suspend functions. Each one returns the raw Response,
 * so an HTTP error status arrives as a Response with a null body and the content in errorBody,
 * while network failures still throw. A nullable query or field argument is left out of the
 * request when it is null. A null path argument makes Retrofit throw before any request is sent.
 */
package app.api

import api.response.BaseLoginResponse
import api.response.BaseRemoteResponse
import api.response.ConversationResponse
import api.response.CourseCategoryResponse
import api.response.FrequentlyResponse
import api.response.ImageResponse
import api.response.LicenseResponse
import api.response.LikeResponse
import api.response.LoginResponse
import api.response.MessageResponse
import api.response.OTPResponse
import api.response.PastTestResponse
import api.response.ReceiptResponse
import api.response.ReferralCodeResult
import api.response.StatesResponse
import api.response.UploadUrlResponse
import app.data.models.Comment
import app.data.models.DrivingVideo
import app.data.models.Handbook
import app.data.models.QuestionDiscussion
import app.data.models.ReferralCode
import app.data.models.Tag
import app.data.models.Term
import app.data.models.User
import data.network.request.MessageRequest
import data.network.request.OTPRequest
import data.network.request.OtpRequest
import data.network.request.ReceiptLessonData
import data.network.request.RefreshTokenRequest
import data.network.request.SocialLoginRequest
import data.network.request.TokenRequest
import data.network.request.UserRequest
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's REST backend, relative to `.../api/v1/`. Calls that act for the signed-in user carry
 * the `isAuthorizable: true` header, on which AuthHeaderInterceptor adds the Bearer token; every
 * login path contains "login", which TokenAuthenticator never refreshes for.
 */
interface ApiService {

    @GET("course-categories")
    suspend fun getCourseCategory(
        @Query("state") type: String?,
        @Query("license") courseCategory: String?,
        @Query("sort") sort: String,
        @Query("device") licenseId: String,
        @Query("select") select: String
    ): Response<CourseCategoryResponse>

    @GET("states")
    suspend fun getStates(@Query("limit") limit: Int): Response<StatesResponse>

    @GET("tags")
    suspend fun getFilterTags(@Query("sort") order: String): Response<BaseRemoteResponse<Tag>>

    @GET("faqs")
    suspend fun getFrequentlyAskQuestion(): Response<FrequentlyResponse>

    @GET("licenses")
    suspend fun getLicenses(): Response<LicenseResponse>

    /**
     * A body without data decodes with null data rather than failing.
     */
    @GET("past-tests")
    suspend fun getQuestionPastTest(
        @Query("sort") order: String,
        @Query("state") license: String?,
        @Query("license") category: String?
    ): Response<PastTestResponse>

    /**
     * version is sent as limit and licenseId as page.
     */
    @GET("past-tests/{id}/questions")
    suspend fun getQuestionPastTestById(
        @Path("id") id: String?,
        @Query("limit") version: Int,
        @Query("page") licenseId: Int
    ): Response<PastTestResponse>

    /**
     * size is sent as limit and version as page; populate is passed through as given.
     */
    @GET("questions/stress")
    suspend fun getQuestionStressTest(
        @Query("state") state: String?,
        @Query("license") licenseId: String?,
        @Query("limit") size: Int,
        @Query("page") version: Int,
        @Query("populate") populate: String
    ): Response<PastTestResponse>

    /**
     * A null category drops that filter from the URL.
     */
    @GET("questions")
    suspend fun getQuestionsOfCategory(
        @Query("category") category: String?,
        @Query("sort") order: String
    ): Response<PastTestResponse>

    /**
     * Takes the same arguments and keys as the stress test, in the same order.
     */
    @GET("questions/simulator")
    suspend fun getQuestionsSimulator(
        @Query("state") state: String?,
        @Query("license") licenseId: String?,
        @Query("limit") size: Int,
        @Query("page") version: Int,
        @Query("populate") populate: String
    ): Response<PastTestResponse>

    @GET("terms")
    suspend fun getTerms(
        @Query("license") licenseId: String?,
        @Query("tag") type: String?
    ): Response<BaseRemoteResponse<Term>>

    /**
     * Lists the codes for one device; a null id drops the filter.
     */
    @GET("referral-codes")
    suspend fun getReferralCodeUserCreated(@Query("device") id: String?): Response<BaseRemoteResponse<ReferralCode>>

    @Headers("isAuthorizable: true")
    @GET("users/me")
    suspend fun getUser(): Response<BaseLoginResponse<User>>

    @Headers("isAuthorizable: true")
    @POST("discussions/{id}/like")
    suspend fun likeDiscussion(@Path("id") id: String?): Response<ResponseBody>

    @Headers("isAuthorizable: true")
    @DELETE("discussions/{id}/like")
    suspend fun unlikeDiscussion(@Path("id") id: String?): Response<ResponseBody>

    /**
     * Unlike like and unlike, this call has no isAuthorizable header, so it goes out without a
     * token.
     */
    @POST("discussions/{id}/view")
    suspend fun increaseViewDiscussion(@Path("id") id: String?): Response<ResponseBody>

    /**
     * page is nullable, so a null page is left out of the query.
     */
    @GET("discussions")
    suspend fun getQuestionWithDiscussion(
        @Query("hasDiscussion") hasDiscussion: Boolean,
        @Query("page") page: Int?,
        @Query("limit") limit: Int,
        @Query("sort") sort: String?
    ): Response<BaseRemoteResponse<QuestionDiscussion>>

    /**
     * The keys sent are populate, asc and page, even though the parameters are named order,
     * isAscending and limit. Each key is dropped when its value is null.
     */
    @GET("discussions/{discussionId}/comments")
    suspend fun getComments(
        @Path("discussionId") discussionId: String?,
        @Query("populate") order: String?,
        @Query("asc") isAscending: Boolean?,
        @Query("page") limit: Int?
    ): Response<BaseRemoteResponse<Comment>>

    @Headers("isAuthorizable: true")
    @DELETE("users/me")
    suspend fun deleteAccount(): Response<ResponseBody>

    /**
     * The value goes into the Authorization header exactly as passed, so any scheme prefix is the
     * caller's to add.
     */
    @POST("auth/login/token")
    suspend fun loginWithAccessToken(@Header("Authorization") accessToken: String): Response<BaseLoginResponse<LoginResponse>>

    /**
     * Returns no typed body; verifyOTP is the call that returns login data, as an OTPResponse.
     */
    @POST("auth/login/otp")
    suspend fun loginOTP(@Body request: OtpRequest): Response<ResponseBody>

    @POST("auth/login/otp/verify")
    suspend fun verifyOTP(@Body request: OTPRequest): Response<BaseLoginResponse<OTPResponse>>

    /**
     * Form-encoded, so the text travels as the content field.
     */
    @Headers("isAuthorizable: true")
    @FormUrlEncoded
    @POST("discussions/{discussionId}/comments")
    suspend fun postComment(
        @Path("discussionId") discussionId: String?,
        @Field("content") comment: String?
    ): Response<Comment>

    /**
     * The reason travels as a form field and is left out when null.
     */
    @Headers("isAuthorizable: true")
    @FormUrlEncoded
    @POST("comments/{commentId}/report")
    suspend fun reportComment(
        @Path("commentId") commentId: String?,
        @Field("reason") reason: String?
    ): Response<ResponseBody>

    @POST("auth/login/facebook")
    suspend fun loginWithFacebook(@Body request: SocialLoginRequest): Response<BaseLoginResponse<LoginResponse>>

    @POST("auth/login/google")
    suspend fun loginWithGoogle(@Body request: SocialLoginRequest): Response<BaseLoginResponse<LoginResponse>>

    @Headers("isAuthorizable: true")
    @PUT("users/me")
    suspend fun updateAccount(@Body request: UserRequest): Response<BaseLoginResponse<User>>

    /** The part is named "image" by the caller. */
    @Headers("isAuthorizable: true")
    @Multipart
    @POST("users/me/avatar")
    suspend fun upload(@Part file: MultipartBody.Part): Response<BaseLoginResponse<UploadUrlResponse>>

    /**
     * Sent without the isAuthorizable header.
     */
    @POST("devices/token")
    suspend fun uploadToken(@Body request: TokenRequest): Response<ResponseBody>

    /**
     * The receipt data goes in the body, and no auth header is attached.
     */
    @POST("receipts/verify")
    suspend fun verifyReceipt(@Body request: ReceiptLessonData): Response<ReceiptResponse>

    /**
     * Checking and accepting both put the code itself in the path; a null code throws before a
     * request is sent.
     */
    @GET("referral-codes/{code}")
    suspend fun checkReferralCode(@Path("code") code: String?): Response<ReferralCodeResult>

    @POST("referral-codes/{code}/accept")
    suspend fun acceptReferralCode(@Path("code") code: String?): Response<ReferralCodeResult>

    @GET("handbooks")
    suspend fun getHandBook(
        @Query("license") licenseId: String?,
        @Query("state") type: String?
    ): Response<BaseRemoteResponse<Handbook>>

    @GET("driving-videos")
    suspend fun getDrivingVideos(
        @Query("license") licenseId: String?,
        @Query("tag") type: String?
    ): Response<BaseRemoteResponse<DrivingVideo>>

    /**
     * Starts a conversation from a message, while createMessage adds a message to an existing
     * conversation by its id.
     */
    @POST("conversations")
    suspend fun createConversations(@Body request: MessageRequest): Response<ConversationResponse>

    @GET("conversations/{id}/messages")
    suspend fun getConversationsMessage(@Path("id") id: String): Response<MessageResponse>

    /**
     * The id is sent as the author filter.
     */
    @GET("conversations")
    suspend fun getConversations(@Query("author") id: String): Response<MessageResponse>

    @POST("conversations/{id}/messages")
    suspend fun createMessage(@Path("id") id: String, @Body request: MessageRequest): Response<ConversationResponse>

    /** The part is named "image" by the caller. */
    @Multipart
    @POST("uploads")
    suspend fun uploadFile(@Part file: MultipartBody.Part): Response<ImageResponse>

    /**
     * Sends no body; the new code comes back in ReferralCodeResult.data.
     */
    @POST("referral-codes")
    suspend fun createReferralCode(): Response<ReferralCodeResult>

    /**
     * A null userId drops the user filter.
     */
    @GET("discussions/{discussionId}/likes")
    suspend fun checkUserLikeDiscussion(
        @Path("discussionId") discussionId: String?,
        @Query("user") userId: String?
    ): Response<LikeResponse>

    /**
     * Sent without the isAuthorizable header; the refresh token travels in the body.
     */
    @POST("auth/login/refresh-token")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): Response<BaseLoginResponse<LoginResponse>>
}
