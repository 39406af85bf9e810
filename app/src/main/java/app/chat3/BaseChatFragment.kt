package app.chat3


import cn.jalvatra.android.R
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.chat.sender.MessageListFragment
import app.chat.sender.SendTextFailureCallback
import app.chat.sender.SendTextMessageJob
import app.chat2.ChatRepo
import app.chat2.ReportTypingCoroutine
import app.chat2.SyncMessageListAction
import app.AppContainer
import app.login.LoginManager
import app.message.requestPackageType
import app.net.Request2
import app.result.Result
import app.util.failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pb.chat.Chat
import pb.chat.ChatCT_Answer
import pb.chat.ChatCT_Text
import pb.chat.ChatMessage
import pb.chat.ChatMessageContent
import pb.chat.ChatMessageSendRequest
import pb.chat.ChatMessageType
import pb.chat.ChatReceiverType
import pb.chat.ChatSenderType
import pub.fury.im.widget.QuestionPanel
import unnamed.ChatCoroutine

/**
 * Chat panel page whose session is typed Any but always cast to Chat here, so a session of any
 * other type throws ClassCastException.
 */
abstract class BaseChatFragment : GeneralSessionPanelPage<Any>() {
    override fun getLayoutRes(): Int = R.layout.fragment_chat

    /**
     * The view model is scoped to this fragment and created on first access, which needs the
     * fragment to be attached.
     */
    private val viewModelLazy = viewModels<ChatSessionViewModel>()

    override fun createMessageListFragment(session: Any): Fragment {
        return newChatFragment(session as Chat)
    }

    override suspend fun sendMessage(context: Context, audioPath: String) {
        val callback: () -> Unit = {
            this@BaseChatFragment.onMessageSent()
        }
        getViewModel().sendImage(context, audioPath, callback)
    }

    override suspend fun onTyping(session: Any) {
        val session2 = session as Chat
        val masterUserId = session2.masterUserId
        // chats without a master user are sent as the logged-in user
        val senderId2 = if (masterUserId <= 0L) {
            AppContainer.misc.log.info()
            // With no logged-in user the sender id falls back to 0.
            LoginManager.userId ?: 0L
        } else {
            masterUserId
        }
        // submitChat returns without waiting for the typing report, which runs on ChatCoroutine.
        ChatCoroutine.launch(ReportTypingCoroutine(session2, senderId2))
    }

    override fun onSendText(textContent: String) {
        val vm = getViewModel()
        val callback: () -> Unit = {
            this@BaseChatFragment.onMessageSent()
        }
        // With no chat loaded yet the text is dropped and onMessageSent never runs.
        val chat = vm.chat.value ?: return
        val failureHandler = FailureHandler(
            onFailure = callback,
        )
        // Errors while building or handing off the request are only logged. onMessageSent is
        // reached only through failureHandler, never from this catch.
        try {
            // Empty text sends nothing.
            if (textContent.isNotEmpty()) {
                val masterUserId = chat.masterUserId
                // chats without a master user are sent as the logged-in user
                val senderId = if (masterUserId <= 0L) {
                    AppContainer.misc.log.info()
                    LoginManager.userId ?: 0L
                } else {
                    masterUserId
                }
                AppContainer.misc.log.debug()
                val receiverId = chat.user.userId
                val chatId = chat.chatId
                val message = ChatMessageSendRequest.newBuilder().apply {
                    chatMessage = ChatMessage.newBuilder().apply {
                        // Send time is in whole seconds, so 12_345 ms becomes 12.
                        sendTime = System.currentTimeMillis() / 1000
                        this.chatId = chatId
                        this.senderId = senderId
                        source = "TODO"
                        this.receiverId = receiverId
                        receiverType = ChatReceiverType.CRT_User
                        senderType = ChatSenderType.CST_User
                        type = ChatMessageType.CMT_Text
                        messageId = 0
                        content = ChatMessageContent.newBuilder().apply {
                            text = ChatCT_Text.newBuilder().apply {
                                text = textContent
                            }.build()
                        }.build()
                    }.build()
                }.build()
                val request = Request2.Builder<ChatMessageSendRequest>().apply {
                    data = message
                    // The request type number is derived from the request's message class.
                    type = requestPackageType(ChatMessageSendRequest::class.java).number
                }.build()
                val onSuccess = SendTextMessageJob(
                    onFailure = failureHandler
                )
                val onFailure2 = SendTextFailureCallback(
                    onFailure = failureHandler
                )
                ChatRepo.fetchChatHistory(
                    chat = chat,
                    request = request,
                    onSuccess = onSuccess,
                    onFailure = onFailure2,
                )
            }
        } catch (e: Exception) {
            Log.e("MessageSender/C", "sendTextMessage error: ${e.localizedMessage}", e)
        }
    }

    override fun onCameraClick(context: Context) {
        val vm = getViewModel()
        val job = SendVideoCallCoroutine(
            vm = vm,
            context = context,
        )
        // The job runs in viewModelScope, so it survives the fragment's view and is cancelled when
        // the view model is cleared.
        vm.viewModelScope.launch(block = job)
    }

    /** Starts a video call with the chat's user (what the camera button does). */
    open fun sendVideoCall(context: Context) = onCameraClick(context)

    /** Starts a voice call with the chat's user (what the gallery button does). */
    open fun sendVoiceCall(context: Context) = onGalleryClick(context)

    override fun onGalleryClick(context: Context) {
        val vm = getViewModel()
        val job = SendCallCoroutine(
            vm = vm,
            context = context,
        )
        vm.viewModelScope.launch(block = job)
    }

    override fun onVoiceRecorded(context: Context, path: String, duration: Long) {
        val vm = getViewModel()
        val vmScope = vm.viewModelScope
        val callback: () -> Unit = {
            this@BaseChatFragment.onMessageSent()
        }
        // Dispatchers.Main ensures the callback into the fragment runs on the main thread.
        vmScope.launch(
            Dispatchers.Main, block = SendVoiceCoroutine(
                vm = vm,
                context = context,
                path = path,
                duration = duration,
                callback = callback,
            )
        )
    }

    /**
     * The chat travels as protobuf bytes under the "chat" key, and any arguments already set are
     * kept.
     */
    open fun newChatFragment(chat: Chat): Fragment {
        return MessageListFragment().apply {
            val arg = arguments ?: Bundle()
            val chatBytes = chat.toByteArray()
            arg.putByteArray("chat", chatBytes)
            arguments = arg
        }
    }

    /**
     * The cached copy from the chat's message pool wins, and the given message is returned only
     * when the id is not cached.
     */
    override fun buildQuestionMessage(message: ChatMessage, chatId: Long): ChatMessage {
        val messageId = message.messageId
        val messagePool = ChatRepo.messageCache.getMessagePool(chatId)
        return messagePool[messageId] ?: message
    }

    open fun getChatNickname(chat: Chat): String {
        return chat.user.nickname
    }

    override fun getSessionId(session: Any): Long {
        return (session as Chat).chatId
    }

    override fun getSessionTitle(session: Any): String {
        val session2 = session as Chat
        return getChatNickname(session2)
    }

    /**
     * Both observers are bound to viewLifecycleOwner and fire only while the view exists, so
     * requireView does not throw inside them.
     */
    open fun observeLoadingState() {
        getViewModel().isOnline.observe(viewLifecycleOwner) { isOnline ->
            val offlineTip = requireView().findViewById<TextView>(R.id.offline_tip)
            offlineTip.visibility = if (isOnline) View.GONE else View.VISIBLE
        }
        getViewModel().isFriend.observe(viewLifecycleOwner) { isFriend ->
            val view = requireView()
            val inputBar = view.findViewById<TextView>(R.id.edit_text)
            inputBar.isEnabled = !isFriend
        }
    }

    override fun initQuestionPanelCallbacks() {
        super.initQuestionPanelCallbacks()
        // A chosen option goes through onQuestionAnswered, the hook chat pages override.
        findView<QuestionPanel>(R.id.questionPanel)?.onOptionSelected = { context, question, option ->
            onQuestionAnswered(context, question, option)
        }
        // A null answer restores the input bar only when the panel is shown. A non-null answer
        // opens the panel first if needed.
        getViewModel().newMessage.observe(viewLifecycleOwner) { answer ->
            val session = session
            if (isQuestionPanelShown()) {
                if (answer == null) {
                    restoreInputBar()
                } else {
                    showQuestion(session, answer)
                }
            } else if (answer != null) {
                showQuestionPanel()
                showQuestion(session, answer)
            }
        }
        // The observer is attached first, then seeded with any unanswered question from the
        // current messages. That way a pending question shows when the page opens.
        val vm = getViewModel()
        val messages = vm.messages.value ?: emptyList()
        val unansweredQuestion = ChatRepo.findUnansweredQuestion(messages)
        vm.newMessage.value = unansweredQuestion
    }

    override fun observeSession(session: Any) {
        getViewModel().loading.observe(viewLifecycleOwner, LoadingStateCallback(this))
    }

    /**
     * This trims the chat's cached pool to its last 50 entries in sorted order. For example, 80
     * cached means the first 30 are removed and 50 are left.
     */
    override fun onPanelClosed() {
        val chatId = getTimestamp()
        val cacheChatId: Long? = chatId
        val cache = ChatRepo.messageCache
        // "Nothing to shrink" and "no chat id" both become Result.Error and are only logged.
        val result: Result<List<ChatMessage>> = if (cacheChatId != null) {
            val mm = cache.getMessagePool(cacheChatId)
            val messages = cache.getSortedMessagePool(mm)
            val size = messages.size
            if (size > 50) {
                // keep at most 50 messages in the in-memory cache
                for (message in messages.take(size - 50)) {
                    mm.remove(message.messageId)
                    Log.v(ChatRepo.TAG, "remove message from mm cache: ${message.messageId}")
                }
                Result.Success(cache.getSortedMessagePool(mm))
            } else {
                failure("no need to shrink message cache")
            }
        } else {
            failure("chat id empty, abort")
        }
        val tag = ChatRepo.TAG
        if (result is Result.Success) {
            val newMessagePool = result.value
            Log.i(tag, "shrink message from cache success. left: ${newMessagePool.size}")
            val messageLiveData = ChatRepo.getMessageLiveData(chatId)
            // setValue must run on the main thread. After that, the trimmed list is synced off the
            // main thread on IO.
            messageLiveData.value = newMessagePool
            val action = SyncMessageListAction(
                host = chatId,
                messages = newMessagePool,
            )
            ChatCoroutine.launch(Dispatchers.IO, action)
        }
        if (result is Result.Error) {
            Log.i(tag, "shrink message from cache failed: ${result.error.message}")
        }
    }

    /**
     * An answer is always sent as the logged-in user, or 0 with none, and a chat's master user has
     * no effect here.
     */
    override fun onQuestionOptionSelected(context: Context, question: ChatMessage, option: String) {
        val vm = getViewModel()
        AppContainer.misc.log.info()
        val senderId = LoginManager.userId ?: 0L
        // With no chat loaded the option is dropped before the question is marked answered.
        val chat = vm.chat.value ?: return
        val receiverId = chat.user.userId
        val chatId = chat.chatId
        AppContainer.misc.log.debug()
        val message = ChatMessageSendRequest.newBuilder().apply {
            chatMessage = ChatMessage.newBuilder().apply {
                sendTime = System.currentTimeMillis() / 1000
                this.chatId = chatId
                this.senderId = senderId
                source = "TODO"
                this.receiverId = receiverId
                receiverType = ChatReceiverType.CRT_User
                senderType = ChatSenderType.CST_User
                type = ChatMessageType.CMT_Answer
                messageId = 0
                content = ChatMessageContent.newBuilder().apply {
                    answer = ChatCT_Answer.newBuilder().apply {
                        this.answer = option
                        questionChatId = chat.chatId
                        questionMessageId = question.messageId
                        text = question.content.question.text
                    }.build()
                }.build()
            }.build()
        }.build()
        val request = Request2.Builder<ChatMessageSendRequest>().apply {
            data = message
            type = requestPackageType(ChatMessageSendRequest::class.java).number
        }.build()
        // The question is marked answered before the request is handed off. The failure handler
        // gets the same question.
        ChatSessionViewModel.markQuestionAnswered(question.chatId, question.messageId, question)
        val failureHandler = QuestionAnswerFailureHandler(vm, question)
        val sendHandler = QuestionAnswerSendHandler(vm, question, chat)
        ChatRepo.fetchChatHistory(chat, request, failureHandler, sendHandler)
    }

    override fun loadMessages(session: Any) {
        val vm = getViewModel()
        val session2 = session as Chat
        // The refresh is requested before the chat observer is attached, and its continuation
        // holds this fragment.
        vm.refreshChatDetail(session2, RefreshSessionDetailContinuation(this))
        getViewModel().chat.observe(viewLifecycleOwner, ChatUpdateCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val session = session
        val session2 = session as Chat
        getViewModel().observeChat(viewLifecycleOwner, session2)
    }

    override fun onLocationSelected(context: Context, latitude: Double, longitude: Double) {
        val vm = getViewModel()
        val vmScope = vm.viewModelScope
        val callback: () -> Unit = {
            this@BaseChatFragment.onMessageSent()
        }
        vmScope.launch(
            Dispatchers.Main, block = SendLocationCoroutine(
                vm = vm,
                context = context,
                longitude = longitude,
                latitude = latitude,
                callback = callback,
            )
        )
    }

    // The page hooks under the names chat pages (chat.session.ChatSessionPage) override; each
    // one runs the panel page's own step unless a page overrides it.

    /** The status bar colour: the page's default background colour. */
    open fun statusBarColor(): Int = super.getDefaultBackgroundColor()

    override fun getDefaultBackgroundColor(): Int = statusBarColor()

    /** The navigation bar colour: the page's hint colour. */
    open fun navigationBarColor(): Int = super.getHintColor()

    override fun getHintColor(): Int = navigationBarColor()

    /** The typed text changed (the send/plus buttons follow it). */
    open fun afterInputChanged(editable: Editable?) = super.onInputTextChanged(editable)

    override fun onInputTextChanged(editable: Editable?) = afterInputChanged(editable)

    /** Reports typing (at most once every 3 seconds). */
    fun refreshSendState() = onEditAction()

    /** Binds the send button. */
    open fun setupSendButton() = super.initSendMessageButton()

    override fun initSendMessageButton() = setupSendButton()

    /** The keyboard's send action. */
    open fun onSendClicked() = super.onEditorSendAction()

    override fun onEditorSendAction() = onSendClicked()

    /** Sends the typed text. */
    fun selectPhotoOrSend() = sendTextMessage()

    /** An option of a question was chosen: the answer is sent. */
    open fun onQuestionAnswered(context: Context, question: ChatMessage, option: String) =
        onQuestionOptionSelected(context, question, option)

    /** Shows the chat's title (the peer's name) and its menu. */
    open fun bindTitleBar(session: Chat) = super.initToolbar(session)

    override fun initToolbar(session: Any) = bindTitleBar(session as Chat)

    /** Adds the chat's message list and binds the input bar's buttons. */
    open fun bindToolbarButtons(chat: Chat) = super.initMessageList(chat)

    override fun initMessageList(session: Any) = bindToolbarButtons(session as Chat)

    /** Watches the chat's loading state. */
    fun prepareSession(chat: Chat) = observeSession(chat)

    /** The attach button (shown while nothing is typed): the plus button. */
    protected open fun getAttachButton(): ImageView? = super.getPlusButton()

    override fun getPlusButton(): ImageView? = getAttachButton()

    /** The button that opens the emoji panel; pages without one have none. */
    protected open fun getEmojiButton(): View? = null

    /** The toolbar's action view: the menu button. */
    protected open fun getToolbarActionView(): View? = super.getMenuButton()

    override fun getMenuButton(): View? = getToolbarActionView()

    /** The photo button: a picked photo is sent. */
    open fun onSendPhotoClick() = super.selectPhoto()

    override fun selectPhoto() = onSendPhotoClick()

    /**
     * Shows the updated chat (the session's new state) in the title bar: the same step the route
     * refresh runs between observing the session and storing it (bindTitleBar on chat pages).
     */
    fun applyChat(chat: Chat) = initToolbar(chat)

    /** True while the question panel shows: lock changes wait until it is answered. */
    fun isPropsLocked() = isQuestionPanelShown()

    /** Shows the input bar again (panels closed). */
    fun updateInputState() = restoreInputBar()

    /** Shows the input bar again (panels closed). */
    fun showInputBar() = restoreInputBar()

    /** The chat this page shows (the session). */
    var cachedSession: Any
        get() = session
        set(value) {
            session = value
        }

    /** Closes the chat page: its own cleanup, then the page ends without a result. */
    open fun close() {
        releasePage()
        finish(null)
    }

    /**
     * Throws if called before the fragment is attached.
     */
    @JvmName("getChatSessionViewModel")
    fun getViewModel(): ChatSessionViewModel {
        return viewModel
    }

    /** The page's chat view model; pages may share one with their activity instead. */
    /** Runs delayed actions as tasks of this page (they end with it); the Java continuations call it. */
    @JvmField
    val delayedRunner: pelvoza.DelayedActionHost = this

    open val viewModel: ChatSessionViewModel
        get() = viewModelLazy.value

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
