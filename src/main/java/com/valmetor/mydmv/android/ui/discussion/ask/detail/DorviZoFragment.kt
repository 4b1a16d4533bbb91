/*
 * Shows one chat conversation about a question, with text and image messages. When the view is
 * created it either loads the conversation whose id came in the arguments, or creates a new one
 * and then loads it. Fetched messages fill a list that the adapter shares, and the list is
 * refreshed in place. Sending goes through createMessage, which posts to whatever conversationId
 * is set at that moment. newInstance writes the argument keys that onViewCreated reads.
 */
package com.valmetor.mydmv.android.ui.discussion.ask.detail

import android.annotation.SuppressLint
import android.view.View
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dorvizo.BaseViewModelFragment
import dorvizo.MessageAdapter
import dorvizo.ImagePickListener
import dorvizo.SendClickListener
import dorvizo.PickImageClickListener
import dorvizo.CloseClickListener
import dorvizo.PermissionResultListener
import app.ui.paywall.BaseViewModel
import app.ui.setOnDebouncedClickListener as debouncedClickListener
import app.ui.getAndroidId
import app.ui.onError
import app.ui.onSuccess
import app.data.models.AttachmentItem
import app.data.models.Image
import app.data.models.Question
import data.network.request.MessageRequest
import app.binding.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import dorvizo.uploadFileCoroutine
import id.zelory.compressor.Compressor
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.collections.reversed
import kotlin.collections.lastIndex
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.databinding.FragmentDorviZoBinding
import com.valmetor.mydmv.android.ui.base.BaseActivity

class DorviZoFragment : BaseViewModelFragment() {
    val binding by viewBinding(FragmentDorviZoBinding::bind)
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * The override above returns this view model, so the base fragment works with the same
     * instance.
     */
    val viewModel: DorviZoViewModel by viewModels()
    /**
     * The adapter built in onViewCreated receives this very list, so it must only be changed in
     * place and never replaced.
     */
    val messages = arrayListOf<AttachmentItem>()
    var conversationId: String? = null
    /**
     * Becomes true as soon as a send starts, before the request finishes, and stays true even if
     * that send fails.
     */
    var hasSentMessage = false
    var questionPath: String? = null
    var question: Question? = null

    /**
     * Both launchers are registered as fields, at construction, because activity result
     * registration has to happen before the fragment is started.
     */
    val imagePicker =
        registerForActivityResult(ActivityResultContracts.GetContent(), ImagePickListener(this))

    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultListener(this))


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewMessage.adapter = MessageAdapter(messages)
        binding.imgSend.debouncedClickListener(SendClickListener(this))
        binding.imgCamera.debouncedClickListener(PickImageClickListener(this))
        binding.imgBack.debouncedClickListener(CloseClickListener(this))
        val conversation = arguments?.getString("conversation_id")
        val nameCategory = arguments?.getString("name_category")
        // A missing question leaves it null, and the null then carries into questionPath and the
        // greeting request.
        question = arguments?.getParcelable("name_question")
        val app = activity?.application as? MyDMVApp
        if (app != null) {
            // Built only when the application is a MyDMVApp. For example, app name A, vehicle car,
            // category signs and content Stop give A/car/signs/Stop. A missing app name or vehicle
            // becomes an empty segment.
            questionPath =
                (app.appComponent?.name ?: "") + "/" + (viewModel.localRepository.getVehicle()
                    ?: "") + "/" + nameCategory + "/" + question?.content
        }
        // A passed-in id is used directly. Without one, a new conversation is created first, and
        // messages are loaded only after that succeeds.
        if (conversation != null) {
            conversationId = conversation
            requestConversationMessage(conversation)
        } else {
            viewModel.createConversation(
                MessageRequest(
                    activity?.let { getAndroidId(it) } ?: "",
                    "Let's start this conversation with ask questions!",
                    info = questionPath, question = question?.id
                )
            ).onSuccess {
                // Later messages go to the new conversation, which opens with the greeting.
                conversationId = it.data?.id
                requestConversationMessage(conversationId)
            }.onError { error -> (activity as? BaseActivity)?.handleError(error) }.launchIn(lifecycleScope)
        }
    }

    fun createMessage(text: String? = null, image: Image? = null, onSuccess: () -> Unit = {}) {
        hasSentMessage = true
        // Reports success only through the callback. Failures are dropped without notice.
        viewModel.createMessage(
            conversationId ?: "",
            MessageRequest(activity?.let { getAndroidId(it) } ?: "", text, image)
        ).onSuccess {
            onSuccess()
        }.onError {}
            .launchIn(lifecycleScope)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun requestConversationMessage(conversation: String?) {
        // A null id loads nothing, so the list stays as it was.
        conversation?.let {
            viewModel.getMessages(it).onSuccess {
                // Clearing and refilling the shared list keeps the adapter's reference valid.
                messages.clear()
                // The received order is reversed, so the item placed last is the one scrolled to
                // below.
                messages.addAll(it.data?.reversed() ?: listOf())
                binding.recyclerViewMessage.adapter?.notifyDataSetChanged()
                binding.recyclerViewMessage.scrollToPosition(messages.lastIndex)
            }
                .onError {

                }
                .launchIn(lifecycleScope)
        }
    }

    /**
     * Shrinks a large picked image before it is uploaded.
     */
    suspend fun compressImage(file: File): File = Compressor.compress(requireContext(), file)

    /**
     * Uploads the image and sends its URL as a message; files of 3 MB or more are compressed again.
     */
    fun sendImage(file: File) {
        lifecycleScope.launch {
            // The size is found by integer division of bytes by 1024000. For example, 2,500,000
            // bytes gives 2. The file is also wrapped in a mutable reference that the call can
            // reassign.
            uploadFileCoroutine(file.length() / 1024000, Ref.ObjectRef<File>().also { it.element = file }, this@DorviZoFragment, file)
        }
    }

    companion object {
        /**
         * Null values are still stored under their keys. onViewCreated reads them back as null.
         */
        fun newInstance(conversationId: String?, category: String?, question: Question?) = DorviZoFragment().apply {
            arguments = Bundle().apply {
                putString("conversation_id", conversationId)
                putString("name_category", category)
                putParcelable("name_question", question)
            }
        }
    }
}
