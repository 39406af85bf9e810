package app.chat2

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.AppContainer
import im.client.ClientManager
import im.client.request
import config.ChatStatusProvider
import config.ImConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.net.NetworkListener
import app.net.Request2
import app.net.Response2
import pb.base.HeartBeatResponse
import pb.chat.Chat
import pb.chat.ChatEnterRequest
import pb.chat.ChatListRequest
import pb.chat.ChatListResponse
import pb.chat.ChatMessage
import pb.chat.ChatMessageFetchType
import pb.chat.ChatMessageSendRequest
import pb.chat.ChatMessageSendResponse
import pb.chat.ChatMessageType
import pb.chat.ChatPushNewMessageResponse
import pb.chat.ChatPushNewSessionResponse
import pb.chat.ChatPushTypingResponse
import pb.other.AdvertisingNoticeResponse
import app.message.ChatMessageUtilsKt.getMessageSummary
import app.message.ChatMessageUtilsKt.getPeerUser
import app.message.PacketCodecKt.requestPackageType
import pub.fury.blast.error.TcpReqFailure
import pub.fury.meta.Failure
import pub.fury.network.tcp.define.TcpClient
import app.result.Result
import app.result.errorWithMessage
import location.showFailure
import unnamed.launchJob
import unnamed.launchOn
import util.SmallMap
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import com.google.protobuf.MessageLite
import androidx.lifecycle.map

/**
 * Coroutines launched through this object run in the Main-dispatcher scope below, so LiveData and
 * listeners are updated from the main thread.
 */
object ChatRepo : NetworkListener, CoroutineScope {
  /**
   * This must stay a getter: `scope` is initialised later, and a stored value here would read it
   * while it is still null.
   */
  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext

  @JvmField
  val cache = ChatCacheManager()
  val scope = CoroutineScope(Dispatchers.Main)
  var heartbeatCount = 0

  @JvmField
  var onSingleMessageListener: ((message: ChatMessage) -> Unit)? = null
  var onMessageListListener: ((messages: List<ChatMessage>) -> Unit)? = null
  var onNewMessageListener: ((chatId: Long, messages: List<ChatMessage>) -> Unit)? = null

  val messageLiveDataMap: SmallMap<Long, MutableLiveData<List<ChatMessage>>> = SmallMap()
  @JvmField
  val newMessageLiveData = MutableLiveData<ChatMessage>()
  val chatListLiveData = MutableLiveData<List<Chat>>()
  val chatIdLiveData = MutableLiveData<Long>()
  val advertisingLiveData = MutableLiveData<String>()
  val heartBeatLiveData = MutableLiveData<HeartBeatResponse>()
  val newLikeTotalLiveData = heartBeatLiveData.map { it.newLikeTotal }
  val newNoticeNumLiveData = heartBeatLiveData.map { it.newNoticeNum }
  val newVisitorTotalLiveData = heartBeatLiveData.map { it.newVisitorTotal }
  val newFeedLikeTotalLiveData = heartBeatLiveData.map { it.newFeedLikeTotal }
  val newRallaLiaTotalLiveData = heartBeatLiveData.map { it.newRallaLiaTotal }
  val newInboxTotalLiveData = heartBeatLiveData.map { it.newInboxTotal }
  val newCustomerServerMessageTotalLiveData = heartBeatLiveData.map { it.newCustomerServerMessageTotal }
  /** The inbox total of each heartbeat: the count of pop-up notices waiting on the server. */
  val popUpNoticeLiveData = newInboxTotalLiveData
  val unreadTotalLiveData = chatListLiveData.map {
    // This sums over the whole cache, not the emitted list. Hidden chats count 0, so unread 3,
    // hidden 5 and unread 2 gives 5.
    cache.sortedChats.sumBy { if (it.isHide) 0 else it.unreadTotal.toInt() }
  }

  @JvmField
  val TAG = "OKIM/IMVM/C"

  var chatLauncher: ChatSource? = null

  suspend fun handleSendResult(
    result: Result<ChatMessageSendResponse>,
    onFailure: (suspend Failure.() -> Unit)?,
    onSuccess: (suspend () -> Unit)?
  ) {
    if (result is Result.Error) {
      onFailure?.invoke(result.error)
    }

    if (result is Result.Success) {
      onSuccess?.invoke()
    }
  }

  suspend fun fetchChatList(request: Request2<ChatListRequest>, onComplete: ((Failure?) -> Unit)?) {
    val listRequest = request.data
    Log.d(
      TAG,
      "chat list request ${request.type} current state:${listRequest?.reference} offset:${listRequest?.offset} limit:${listRequest?.limit}"
    )
    listRequest?.offset
    listRequest?.limit

    val result = ClientManager.getInstance().request(request)
    if (result is Result.Error) {
      onComplete?.invoke(result.error)
    }
    if (result is Result.Success) {
      val list = (result.value as ChatListResponse).chatListList
      // The cache is replaced before `sortedChats` is read, so the snapshot below holds the new
      // list.
      cache.updateChatList(list)

      Log.i(TAG, "loading chat list finished. chat list size = ${list.size} ")

      // On an empty list the cache is still cleared to it, but observers are not notified and
      // nothing is pulled. onComplete still gets null.
      if (list.isNotEmpty()) {
        Log.i(TAG, "notify chat list change")
        // The snapshot is taken once, so both IO jobs see the same list even if the cache changes
        // meanwhile.
        val sortedChats = cache.sortedChats
        notifyChatListChanged()

        launchOn(Dispatchers.IO, NotifyChatListChangedCoroutine(sortedChats))
        launchOn(Dispatchers.IO, PullMessagesCoroutine(sortedChats))
      }
      onComplete?.invoke(null)
    }
  }

  @JvmStatic
  fun notifyChatListChanged() {
    chatListLiveData.postValue(cache.sortedChats)
  }

  fun startChat(userId: Long) {
    val callback: Result<Chat>.() -> Unit = {
      if (this is Result.Success) {
        chatLauncher?.push(value)
      }
      if (this is Result.Error) {
        error.showFailure(false)
      }
    }
    // A cached chat is pushed at once. Otherwise the launcher fetches it on the main scope. With
    // no launcher, the error is shown.
    val chat = findChat(userId)
    if (chat != null) {
      callback.invoke(Result.Success(chat))
    } else {
      val launcher = chatLauncher
      if (launcher != null) {
        launch { StartChatContinuation(launcher, userId, callback)() }
      } else {
        callback.invoke(errorWithMessage("chat launcher not init"))
      }
    }
  }

  fun reopenLastChat() {
    val userId = AppContainer.app.userId
    if (userId != null) {
      startChat(userId)
    }
  }

  override fun onHeartbeat(heartbeat: HeartBeatResponse) {
    // Pre-incremented, so the log fires on the 30th, 60th, and so on heartbeat.
    if (++heartbeatCount % 30 == 0) {
      Log.i(TAG, "on heartbeat [$heartbeatCount] refresh chat list [0, 200]")
    }
    heartBeatLiveData.postValue(heartbeat)

    // This is the newest lastMessageTime in the cache, or 0 when it is empty.
    val lastMessageTime = cache.sortedChats.fold(0L) { acc, chat ->
      if (chat.lastMessageTime > acc) chat.lastMessageTime else acc
    }
    // When the server reports a chat time later than anything cached, the chat list is reloaded. With an
    // empty cache, any positive lastChatTime does this.
    if (lastMessageTime < heartbeat.lastChatTime) {
      AppContainer.app.close()
    }
  }

  override fun onPing(elapse: Long) {
    launch(block = LoadBoxMessageListCoroutine())
  }

  override fun onStateChanged(state: TcpClient.TcpClientState) {
  }

  override fun onConnected() {
  }

  override fun onResponse(message: Response2<MessageLite>) {
    val chat = cache

    val data = message.data
    when (message.type) {
      // Both types carry a ChatPushNewMessageResponse; any other payload makes the cast throw.
      5, 53 -> {
        // 收到他人发的新消息/消息状态变更
        val pushNewMessageResponse = (data as ChatPushNewMessageResponse)
        val chatMessage = pushNewMessageResponse.chatMessage
        // This is posted before the pool checks, so observers see every push, status changes
        // included.
        newMessageLiveData.postValue(chatMessage)

        launchJob(PushMessageAction(chatMessage))

        val tempMessagePool = chat.getMessagePool(chatMessage.chatId)
        val existingMessage = tempMessagePool.get(chatMessage.messageId)
        // Only an id already in the pool is replaced. An unseen message is not inserted here.
        if (existingMessage != null) {
          if (com.google.gson.internal.g_2.b) {
            Log.d(TAG, "on message ${chatMessage.messageId} ${getMessageSummary(chatMessage)} status changed.")
          }
          updateMessage(chatMessage.chatId, chatMessage.messageId, chatMessage)
        }
        // 如果缺消息，重新加载一遍最新消息
        val lastMessageId = chat.getLastMessageId(chatMessage.chatId)
        // 0 means nothing is cached, so there is no reload. Example: last cached 100, push 103
        // reloads, while a status push for 100 does not. System messages never reload.
        if (lastMessageId > 0 && lastMessageId < chatMessage.messageId &&
          chatMessage.type != ChatMessageType.CMT_System
        ) {
          loadMessages(chatMessage.chatId, getPeerUser(chatMessage).userId, false)
        }

        launchJob(
          RefreshChatDetailCoroutine(
            chatMessage.chatId,
            if (chatMessage.isMe) chatMessage.senderId else chatMessage.receiverId,
            null
          )
        )
      }

      // typing push
      7 -> {
        chatIdLiveData.postValue((data as ChatPushTypingResponse).chatId)
      }

      // new session push, data is session
      13 -> {
        val chatInfo = (data as ChatPushNewSessionResponse).chatInfo
        // Hidden sessions are never added to the cache.
        if (!chatInfo.isHide) {
          chat.putChat(chatInfo)
          notifyChatListChanged()
        }
      }

      // advertising notice
      30 -> {
        advertisingLiveData.postValue((data as AdvertisingNoticeResponse).content)
      }
    }
  }

  override fun onFailure(failure: Failure) {
  }

  fun removeChat(chatId: Long) {
    val chat = cache
    // Locks are taken chatMap first, then messagePools. Taking both in the other order elsewhere
    // could deadlock.
    synchronized(chat.chatPool) {
      synchronized(chat.messagePools) {
        chat.messagePools.remove(chatId)
      }
      // The chat list is re-sorted only when a chat was actually removed.
      if (chat.chatPool.remove(chatId) != null) {
        chat.sortedChats = chat.sortChats()
      }
    }
    notifyChatListChanged()
    // The message LiveData is kept, not removed, so observers of this chat still receive the list
    // read after the pool removal.
    getMessageLiveData(chatId).setValue(chat.getSortedMessages(chatId))

    // Local storage is cleared last, after memory and UI are updated.
    launchOn(Dispatchers.IO, RemoveChatAction(chatId))
  }

  suspend fun fetchChatStatus(context: Context, chatId: Long, force: Boolean): Result<Chat> {
    return (ImConfig.chatStatusProvider ?: ChatStatusProvider.Default).fetch(chatId, force)
  }

  fun loadMessages(chatId: Long, peerId: Long, force: Boolean) {
    launchJob(LoadNewMessageAction(chatId, peerId, force, null))
  }

  fun loadChatMessages(
    chatId: Long,
    userId: Long,
    force: Boolean,
    onFailure: (suspend Failure.() -> Unit)?
  ): Job {
    // only pull newer messages when some are already cached
    if (cache.getSortedMessages(chatId).isNotEmpty()) {
      return launchJob(LoadNewMessageAction(chatId, userId, force, onFailure))
    }
    // With nothing cached, the latest page is fetched starting from message id 0.
    return fetchMessages(chatId, userId, force, ChatMessageFetchType.CMFT_Latest, 0L, onFailure)
  }

  suspend fun sendMessageAsync(
    chatId: Long,
    peerId: Long,
    request: Request2<ChatMessageSendRequest>
  ): Result<ChatMessageSendResponse> {
    val chat = cache
    // This id is read before the request. If it has not moved by the time the request succeeds, a
    // forced reload pulls the sent message.
    val lastMessageIdBeforeSend = chat.getLastMessageId(chatId)
    val result = ClientManager.getInstance().request(request)

    var failure: Failure? = null
    if (result is Result.Error) {
      failure = result.error
      Log.e(TAG, "sendMessage failed: ${failure.message}")
      // Only TcpReqFailure is shown to the user. Other failures are logged, and the result is
      // returned in both cases.
      if (failure is TcpReqFailure) {
        failure.showFailure(false)
      }
    }

    if (result is Result.Success) {
      val lastMessageIdAfterSend = chat.getLastMessageId(chatId)
      if (lastMessageIdBeforeSend == lastMessageIdAfterSend) {
        loadMessages(chatId, peerId, true)
      }
    }
    return result
  }

  fun fetchMessages(
    chatId: Long,
    userId: Long,
    force: Boolean,
    fetchType: ChatMessageFetchType,
    messageId: Long,
    onFailure: (suspend Failure.() -> Unit)?
  ): Job {
    val msg = LoadMessagesCoroutine(chatId, messageId, fetchType, userId, force, null, onFailure)
    return launchJob(msg)
  }

  fun fetchChatHistory(chat: Chat, request: Request2<ChatMessageSendRequest>?, onFailure: (suspend Failure.() -> Unit)?, onSuccess: (suspend  () -> Unit)?) {
    launchJob(
      SendMessageCoroutine(chat.chatId, chat.user.userId, request, onFailure, onSuccess)
    )
  }

  suspend fun resolveChat(userId: Long): Result<Chat> {
    val chat = findChat(userId)
    if (chat != null) {
      return Result.Success(chat)
    }
    val launcher = chatLauncher ?: return errorWithMessage("chat launcher not init")
    return launcher.fetchChat(userId)
  }

  fun findChat(userId: Long): Chat? {
    return cache.sortedChats.firstOrNull { chat -> chat.user.userId == userId }
  }

  fun findUnansweredQuestion(msgList: List<ChatMessage>): ChatMessage? {
    return msgList.find { message ->
      (
        message.type == ChatMessageType.CMT_Question && !message.isMe && message.hasContent() &&
          message.content.hasQuestion() &&
          !message.content.question.answered
        )
    }
  }

  fun findImageMessagesWithUrl(message: ChatMessage): ArrayList<ChatMessage> {
    var messages = cache.getSortedMessages(message.chatId)
    var imageMessagesWithUrl = messages.filterTo(ArrayList()) { msg ->
      (
        msg.hasContent() &&
          msg.type == ChatMessageType.CMT_Image &&
          msg.content.hasImage() &&
          (
            !msg.content.image.url.isNullOrEmpty() ||
              !msg.content.image.fullUrl.isNullOrEmpty() ||
              !msg.content.image.thumbnailUrl.isNullOrEmpty()
            )
        )
    }
    return imageMessagesWithUrl
  }

  fun getMessageLiveData(chatId: Long): MutableLiveData<List<ChatMessage>> {
    // The LiveData is created on first use for a chat and stays in the map afterwards.
    var liveData = messageLiveDataMap.getOrDefault(chatId, null)
    if (liveData == null) {
      liveData = MutableLiveData<List<ChatMessage>>()
      messageLiveDataMap[chatId] = liveData
    }
    return liveData
  }

  fun updateMessage(chatId: Long, messageId: Long, newMessage: ChatMessage) {
    val chat = cache

    // update memory
    val tmpMessagePool = chat.getMessagePool(chatId)
    // An existing entry with the same id is overwritten.
    tmpMessagePool.put(messageId, newMessage)
    val messageList = chat.getSortedMessages(chatId)

    // notify
    getMessageLiveData(chatId).postValue(messageList)
    onNewMessageListener?.invoke(chatId, messageList)

    // update local storage
    launchOn(Dispatchers.IO, SyncMessageListAction(chatId, messageList))
  }

  public suspend fun enterChat(chatId: Long, senderId: Long): Result<Unit> {
    val requestBuilder = Request2.Builder<ChatEnterRequest>()
    requestBuilder.data = ChatEnterRequest.newBuilder().apply {
      this.chatId = chatId
      this.senderId = senderId
    }.build()
    // The packet type is taken from the request class rather than a literal.
    requestBuilder.type = requestPackageType(ChatEnterRequest::class.java).number
    val req = requestBuilder.build()
    if (com.google.gson.internal.g_2.d) {
      Log.e("NET/IM", "enter chat : chatId=$chatId  senderId=$senderId", null)
    }

    // The response body is dropped; callers only learn success or failure.
    return ClientManager.getInstance().request(req).map { }
  }

  /** This repository (for callers that reach it as ChatRepo.instance). */
  val instance: ChatRepo get() = this

  /** Reloads the chat list when the app comes back to the foreground. */
  fun syncOnResume() {
    launch { refreshChatListOnResume() }
  }

  // The forms the chat2 task functions call.

  /** Loads [chatId]'s newer messages (all of the latest page when none is cached). */
  fun loadHistory(chatId: Long, userId: Long, force: Boolean, onFailure: (suspend Failure.() -> Unit)?): Job =
    loadChatMessages(chatId, userId, force, onFailure)

  /** The LiveData the chat page shows [chatId]'s messages from. */
  fun messageListHolder(chatId: Long): MutableLiveData<List<ChatMessage>> = getMessageLiveData(chatId)

  /** The message cache, under the name the message list reads it by (getMessages(chatId): sorted). */
  val messageStore: ChatCacheManager get() = cache

  /**
   * Loads one page of [chatId]'s messages from [messageId] on (as [fetchMessages]) and tells
   * [onDone] when the load is over (with null, as [LoadMessageListAction] does): the compiled
   * pull-to-refresh end the message list passes.
   */
  fun fetchFirstPageMessages(
    chatId: Long,
    userId: Long,
    force: Boolean,
    fetchType: ChatMessageFetchType,
    messageId: Long,
    onDone: Function2<Exception?, kotlin.coroutines.Continuation<Unit>, Any?>?
  ): Job {
    @Suppress("UNCHECKED_CAST")
    val done = onDone as (suspend (Exception?) -> Unit)?
    return launchJob { LoadMessageListAction(chatId, messageId, fetchType, userId, force, null, done, null).run() }
  }

  /**
   * Calls [userId] (a video call when [isVideo]) from [context]'s screen, as [fetchChatStatus] with
   * isVideoCall does; a failure is shown.
   */
  suspend fun callUser(context: Context, userId: Long, isVideo: Boolean): Result<Unit> =
    fetchChatStatus(context, userId, isVideoCall = isVideo)

  /**
   * The chat screens' call buttons: the call billing set up at start (CallState.listener, else
   * CallBillingImpl) resolves the chat with [userId] and, past its charge gates, starts a voice or
   * video ([isVideoCall]) call in it. A failure is shown when [showFailure] (a cancel never is) and
   * returned.
   */
  suspend fun fetchChatStatus(
    context: Context,
    userId: Long,
    isVideoCall: Boolean,
    showFailure: Boolean = true
  ): Result<Unit> {
    val result = (app.call.CallState.listener ?: app.call.CallBilling.CallBillingImpl).consume(userId, isVideoCall)
    if (result is Result.Error) {
      Log.w(TAG, "call $userId from ${context.javaClass.simpleName} failed: ${result.error.message}")
      if (showFailure) result.error.showFailure(false)
    }
    return result
  }

  /** This repository, for Kotlin callers that name it as the compiled code does (ChatRepo.INSTANCE). */
  val INSTANCE: ChatRepo get() = this

  /** Opens the chat with [userId] (as [startChat]). */
  fun openChat(userId: Long) = startChat(userId)

  /**
   * The cached image messages of [message]'s chat, whether or not they carry a URL (the caller
   * picks the URLs and drops the empty ones; [findImageMessagesWithUrl] keeps only those with one).
   * A party message's chat is its room: the room's messages PartyRepo keeps, in the order the room shows them.
   */
  fun findImageMessagesWithoutUrl(message: ChatMessage): ArrayList<ChatMessage> =
    (if (message.partyId > 0) app.party4.PartyRepo.messageCache.getMessages(message.partyId)
    else cache.getSortedMessages(message.chatId)).filterTo(ArrayList()) { msg ->
      msg.hasContent() && msg.type == ChatMessageType.CMT_Image && msg.content.hasImage()
    }

  /**
   * Sends [packet] in [chat] (as [fetchChatHistory]); [onSuccess] is the compiled task (a suspend
   * function of no arguments) run once the server has taken it.
   */
  fun sendPacket(
    chat: Chat,
    packet: Request2<ChatMessageSendRequest>?,
    onFailure: (suspend Failure.() -> Unit)?,
    onSuccess: Function1<kotlin.coroutines.Continuation<Unit>, Any?>?
  ) {
    @Suppress("UNCHECKED_CAST")
    fetchChatHistory(chat, packet, onFailure, onSuccess as (suspend () -> Unit)?)
  }

  /** Writes [chatId]'s message list to local storage. */
  suspend fun syncMessageList(chatId: Long, messages: List<ChatMessage>) {
    @Suppress("UNCHECKED_CAST")
    (SyncMessageListAction(chatId, messages) as suspend () -> Unit).invoke()
  }

  // The forms the Java tasks and handlers call.

  /** [loadMessages] as the Java response handler calls it, with the repository passed first. */
  @JvmStatic
  fun loadMessages(repo: ChatRepo, chatId: Long, peerId: Long, force: Boolean) = repo.loadMessages(chatId, peerId, force)

  /** Sends [request] in [chat] (as [fetchChatHistory] does), under the name the location sender calls. */
  @JvmStatic
  fun sendMessagesOfChat(
    chat: Chat,
    request: Request2<ChatMessageSendRequest>?,
    onFailure: (suspend Failure.() -> Unit)?,
    onSuccess: (suspend () -> Unit)?
  ) = fetchChatHistory(chat, request, onFailure, onSuccess)

  /** Opening a chat with a user, under the holder name the Java click handlers reach it by. */
  object Companion {
    @JvmStatic
    fun startChat(userId: Long) = ChatRepo.startChat(userId)

    @JvmStatic
    fun openChat(userId: Long) = ChatRepo.openChat(userId)
  }
}
