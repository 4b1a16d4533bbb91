/*
 * Forwards each conversation, message and upload call directly to the network repository and
 * returns whatever it produces. The local repository is public and is not used by any of these
 * methods.
 */
package com.valmetor.mydmv.android.ui.discussion.ask.detail

import app.ui.paywall.BaseViewModel
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository
import data.network.request.MessageRequest
import okhttp3.MultipartBody

/**
 * Takes both the network and local repositories: the conversation calls and the stored vehicle.
 */
class DorviZoViewModel(
    private val repository: NetworkRepository,
    val localRepository: LocalRepository
) : BaseViewModel() {
    fun createConversation(request: MessageRequest) = repository.createConversation(request)

    /**
     * Takes the same request type as createConversation but also needs the id of an existing
     * conversation.
     */
    fun createMessage(conversationId: String, request: MessageRequest) = repository.createMessage(conversationId, request)

    fun getMessages(conversationId: String) = repository.getConversationsMessage(conversationId)

    /**
     * The part must already be built as a multipart section, because it is passed through
     * unchanged.
     */
    fun uploadFile(part: MultipartBody.Part) = repository.uploadFile(part)
}
