/*
 * Gives callers one method per backend request: each method passes its arguments to the matching
 * RemoteDataSource call and wraps that call in safeFlow from BaseRepository, which for
 * getCourseCategory is declared to yield a Flow<Result<CourseCategoryResponse>>. The repository
 * holds no state besides the remoteDataSource given at construction, which every method shares.
 * Most arguments pass through unchanged, though some are renamed on the way.
 */
package app.network.flows

import api.response.CourseCategoryResponse
import app.base.BaseRepository
import app.remote.RemoteDataSource
import app.ui.Result
import data.network.request.MessageRequest
import data.network.request.OtpRequest
import data.network.request.TokenRequest
import data.network.request.UserRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * remoteDataSource is a public val, so callers can also reach the data source directly, without
 * safeFlow around the call.
 */
class NetworkRepository(
    val remoteDataSource: RemoteDataSource
) : BaseRepository() {
    fun getCourseCategory(
        TypeCourse: String?,
        level: String?,
        tokenDevice: String
    ): Flow<Result<CourseCategoryResponse>> =
        safeFlow {
            // The arguments are renamed here: TypeCourse goes as type, level as courseCategory and
            // tokenDevice as licenseId; only tokenDevice is non-null.
            remoteDataSource.getCourseCategory(
                type = TypeCourse,
                courseCategory = level,
                licenseId = tokenDevice
            )
        }

    fun updateAccount(account: UserRequest) = safeFlow { remoteDataSource.updateAccount(account) }

    /**
     * conversationId is sent as the named argument id.
     */
    fun getConversationsMessage(conversationId: String) = safeFlow {
        remoteDataSource.getConversationsMessage(id = conversationId)
    }

    fun upload(part: MultipartBody.Part) = safeFlow { remoteDataSource.upload(part) }

    /**
     * Unlike upload, this sends its part through uploadFile under the named argument file.
     */
    fun uploadFile(filePart: MultipartBody.Part) = safeFlow { remoteDataSource.uploadFile(file = filePart) }

    /** Past tests of a state and licence (`state`, `license` as the backend names them). */
    fun getPastTests(state: String?, license: String?) = safeFlow {
        // The call is getQuestionPastTest, with state and license passed in the same order.
        remoteDataSource.getQuestionPastTest(state, license)
    }

    /**
     * size and version pass through unchanged; getQuestionSimulator takes the same four arguments
     * but calls a different data-source method.
     */
    fun getQuestionStress(state: String?, license: String?, size: Int, version: Int) = safeFlow {
        remoteDataSource.getQuestionStressTest(state, license, size, version)
    }

    fun getQuestionSimulator(state: String?, license: String?, size: Int, version: Int) = safeFlow {
        remoteDataSource.getQuestionsSimulator(state, license, size, version)
    }

    fun questionsOfCategory(category: String?) = safeFlow { remoteDataSource.getQuestionsOfCategory(category) }

    fun getFrequentlyAskQuestions() = safeFlow { remoteDataSource.getFrequentlyAskQuestion() }

    fun getReferralCodeUserCreated(code: String?) = safeFlow { remoteDataSource.getReferralCodeUserCreated(code) }

    fun uploadToken(request: TokenRequest) = safeFlow { remoteDataSource.uploadToken(request) }

    /**
     * Forwards to loginOTP with the request unchanged.
     */
    fun loginOtp(request: OtpRequest) = safeFlow { remoteDataSource.loginOTP(request) }

    /** One page of the questions that have discussions, in the given sort order. */
    fun getQuestionWithDiscussion(page: Int, sort: String?) = safeFlow { remoteDataSource.getQuestionWithDiscussion(page, sort) }

    /**
     * The discussion id may be null and is passed on as it is.
     */
    fun increaseViewDiscussion(id: String?) = safeFlow { remoteDataSource.increaseViewDiscussion(id) }

    fun likeDiscussion(id: String?) = safeFlow { remoteDataSource.likeDiscussion(id) }

    fun unlikeDiscussion(id: String?) = safeFlow { remoteDataSource.unlikeDiscussion(id) }

    /**
     * Pairs the discussion id with a userId, both nullable.
     */
    fun checkUserLikeDiscussion(id: String?, userId: String?) = safeFlow { remoteDataSource.checkUserLikeDiscussion(id, userId) }

    /** One page of a discussion's comments; populate names what the backend fills in (the user). */
    fun getComments(id: String?, populate: String?, isAscending: Boolean?, page: Int?) = safeFlow {
        // The nullable isAscending and page are passed on without defaults.
        remoteDataSource.getComments(id, populate, isAscending, page)
    }

    fun postComment(id: String?, comment: String?) = safeFlow { remoteDataSource.postComment(id, comment) }

    fun reportComment(commentId: String?, reason: String?) = safeFlow { remoteDataSource.reportComment(commentId, reason) }

    /**
     * Calls createConversations, which receives the MessageRequest alone.
     */
    fun createConversation(request: MessageRequest) = safeFlow { remoteDataSource.createConversations(request) }

    /**
     * Unlike createConversation, the target conversationId is sent alongside the request.
     */
    fun createMessage(conversationId: String, request: MessageRequest) = safeFlow { remoteDataSource.createMessage(conversationId, request) }

    /** The conversations whose author is the given device. */
    fun getConversations(author: String) = safeFlow { remoteDataSource.getConversations(author) }

}
