package app.chat3

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.assistant.LiveDataCallbackObserver
import app.call.service.CallbackObserver
import app.chat.sender.MessageSender
import app.chat2.ChatRepo
import app.chat2.RefreshChatDetailCoroutine
import app.AppContainer
import app.login.LoginManager
import app.result.Result
import com.google.gson.internal.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pb.chat.Chat
import pb.chat.ChatMessage
import pub.fury.meta.Failure

class ChatSessionViewModel : ViewModel() {
    @JvmField
    var chatId = 0L

    @JvmField
    val chat = MutableLiveData<Chat>()

    @JvmField
    val messages = MutableLiveData<List<ChatMessage>>()

    @JvmField
    val newMessage = MutableLiveData<ChatMessage>()

    @JvmField
    val answeredMessage = MutableLiveData<ChatMessage>()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    /**
     * Each flag maps a missing chat or user to false and emits only when the value changes, so
     * observers are not re-run on every chat update.
     */
    val isOnline = chat.map { it?.user?.online ?: false }.distinctUntilChanged()

    val isVip = chat.map { it?.user?.isVip ?: false }.distinctUntilChanged()

    val isCalling = chat.map { it?.user?.isCalling ?: false }.distinctUntilChanged()

    val isFriend = chat.map { it?.user?.isFriend ?: false }.distinctUntilChanged()

    /** The chat's user is online (the same flag as isOnline). */
    val online = isOnline

    /** The chat is locked (its lock info says so); a missing chat counts as unlocked. */
    val locked = chat.map { it?.lockInfo?.lock ?: false }.distinctUntilChanged()

    /** The chat's user is busy: in a call. */
    val busy = isCalling

    /** The newest message of the chat, or null while it has none; a message once (the page plays a gift on it). */
    val lastMessage = messages.map { it?.lastOrNull() }.distinctUntilChanged()

    /** Hands the failures of [chat]'s detail refreshes to [onFailure] (what observeFailures does). */
    fun collectFailures(chat: Chat, onFailure: (Failure) -> Unit) = observeFailures(chat, onFailure)

    fun observeChat(owner: LifecycleOwner, chat: Chat) {
        chatId = chat.chatId
        // 初次进入就立即尝试获取缓存中的值
        this.chat.value = ChatRepo.cache.chats.values.firstOrNull { it.chatId == chatId }
        // 然后才定位会话，并监听变化
        ChatRepo.chatListLiveData.map(ChatFinder<Any, Any>(this)::apply)
            .observe(owner, CallbackObserver(3, ChatSaveHandler(this)))
        // 监听会话中全部消息
        ChatRepo.getMessageLiveData(chatId)
            .observe(owner, LiveDataCallbackObserver(18, MessageListHandler(this)))
        // 监听新消息
        ChatRepo.newMessageLiveData
            .observe(owner, CallbackObserver(4, ChatMessageHandler(this)))
        ChatRepo.chatIdLiveData
            .observe(owner, LiveDataCallbackObserver(19, ChatIdMatcher(this)))
        // 上传进入会话事件
        val masterUid = chat.masterUserId.let {
            // With no positive master id on the chat, the logged-in user's id is used instead, or
            // 0 when nobody is logged in.
            if (it > 0) it else {
                AppContainer.misc.userInterface.info()
                LoginManager.getUserId() ?: 0L
            }
        }
        // The enter report's result is only logged, so a failed report never blocks the session.
        AppContainer.scopeOf(this).launch {
            val result = ChatRepo.enterChat(chatId, masterUid)
            if (result is Result.Error) {
                if (g_2.d) Log.e("CHAT", "enter chat report failed: ${result.failure.message}", null)
            }
            if (result is Result.Success) {
                if (g_2.a) Log.v("CHAT", "enter chat reported")
            }
        }
    }

    /** Binds the chat [chat] to [owner]'s lifecycle (what observeChat does). */
    fun bind(owner: LifecycleOwner, chat: Chat) = observeChat(owner, chat)

    /** Told the failures of the chat's detail refreshes (set by observeFailures). */
    private var failureListener: ((Failure) -> Unit)? = null

    /**
     * Hands each failure of a refresh of [chat]'s detail to [onFailure] from now on (the chat may
     * have become invalid); a later call replaces it.
     */
    fun observeFailures(chat: Chat, onFailure: (Failure) -> Unit) {
        failureListener = { failure -> if (chatId == chat.chatId) onFailure(failure) }
    }

    override fun onCleared() {
        failureListener = null
        super.onCleared()
    }

    /**
     * onFailure may be null, in which case failures are dropped.
     */
    fun refreshChatDetail(chat: Chat, onFailure: (suspend (Failure) -> Unit)?) {
        AppContainer.scopeOf(this).launch(Dispatchers.Main) {
            val chatId = chat.chatId
            val masterUid = chat.masterUserId.let {
                if (it > 0) it else {
                    AppContainer.misc.userInterface.info()
                    LoginManager.getUserId() ?: 0L
                }
            }
            CoroutineLauncher.launch(RefreshChatDetailCoroutine(chatId, masterUid, { result ->
                if (result is Result.Success) this@ChatSessionViewModel.chat.value = result.value
                result.onFailure {
                    failureListener?.invoke(it)
                    onFailure?.invoke(it)
                }
            }, null))
        }
    }

    fun sendImage(context: Context, path: String, callback: () -> Unit) {
        AppContainer.scopeOf(this).launch(Dispatchers.Main) {
            // Nothing is sent, and callback is never invoked, while no chat has loaded.
            val chat = chat.value ?: return@launch
            MessageSender.sendImageMessage(context, path, chat) {
                callback.invoke()
            }
        }
    }

    companion object {
        /**
         * The message is immutable, so answered is set by rebuilding the message, its content and
         * its question; all other fields carry over unchanged.
         */
        fun markQuestionAnswered(chatId: Long, chatType: Long, message: ChatMessage) {
            Log.d("QUESTION", "update question state to answered ${message.content.question.text}")
            val newMessage = message.toBuilder().apply {
                content = content.toBuilder().apply {
                    question = question.toBuilder().apply {
                        answered = true
                    }.build()
                }.build()
            }.build()
            ChatRepo.updateMessage(chatId, chatType, newMessage)
        }

        /** [markQuestionAnswered] under the name the Java answer handler calls it by. */
        @JvmStatic
        fun updateMessageResult(chatId: Long, messageId: Long, message: ChatMessage) =
            markQuestionAnswered(chatId, messageId, message)
    }
}
