package app.network.flows

import api.response.CourseCategoryResponse
import app.base.BaseRepository
import app.remote.RemoteDataSource
import app.ui.Result
import data.network.request.UserRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * Every call here is wrapped in safeFlow from BaseRepository, so callers receive a Flow of Result
 * rather than a direct response.
 */
class NetworkRepository(
    private val remoteDataSource: RemoteDataSource
) : BaseRepository() {
    /**
     * TypeCourse and level are nullable and are forwarded unchanged, while tokenDevice is
     * required.
     */
    fun getCourseCategory(
        TypeCourse: String?,
        level: String?,
        tokenDevice: String
    ): Flow<Result<CourseCategoryResponse>> =
        safeFlow {
            remoteDataSource.getCourseCategory(
                typeCourse = TypeCourse,
                levelCategory = level,
                tokenDevice = tokenDevice
            )
        }

    fun updateAccount(account: UserRequest) = safeFlow { remoteDataSource.updateAccount(account) }

    fun getConversationsMessage(conversationId: String) = safeFlow {
        remoteDataSource.getConversationsMessage(conversationId = conversationId)
    }

    /**
     * upload and uploadFile reach different RemoteDataSource methods, though both take a
     * MultipartBody.Part.
     */
    fun upload(part: MultipartBody.Part) = safeFlow { remoteDataSource.upload(part) }

    fun uploadFile(filePart: MultipartBody.Part) = safeFlow { remoteDataSource.uploadFile(file = filePart) }

}
