/*
 * Shows one chat's messages in an Epoxy list and turns taps and long presses on rows into calls,
 * gallery views, voice playback, copying and recalls. onCreate reads the Chat from the "chat"
 * argument bytes and preloads stored messages into cachedMessages. onStart then joins ChatRepo,
 * account and VoicePlayer stop-event LiveData into one list feed, subscribing once per view. Row
 * handlers live on one lazily built ChatMessageRenderer that the MessageController receives and
 * onDestroyView clears. The chat field must be set in onCreate before any handler that reads it
 * runs.
 */
package app.chat.sender


import cn.jalvatra.android.R
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.event.MessageTargetEvent
import app.chat2.ChatRepo
import app.chat2.ChatStorage
import app.global.misc
import app.list.BaseListFragment
import app.list.EpoxyListFragment
import app.login.LoginManager
import app.message.requestPackageType as commandOf
import app.message.ChatMessageUtilsKt.describeMessage
import app.message.ChatMessageUtilsKt.getPeerUser
import app.message.ChatMessageUtilsKt.isVideoCall
import app.message.ChatMessageUtilsKt.toVoiceMessageParams
import app.navigation.navigationHost
import app.packet.Packet
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshContainer
import com.scwang.smart.refresh.layout.api.RefreshFooter as RefreshFooterView
import com.scwang.smart.refresh.layout.api.RefreshHeader as RefreshHeaderView
import app.task.TaskLauncher
import app.time.isInRecallWindow
import app.view2.ViewCache
import app.view2.ViewLookup
import app.voice.VoicePlayer
import analytics.Analytics
import chat.ui.ChatMessageRenderer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.delay
import location.AppUtilsKt.showResToast
import location.AppUtilsKt.combineLiveData
import scope.task.CoroutineScopes

import pb.chat.Chat
import pb.chat.ChatCT_RequestGift
import pb.chat.ChatCT_Revoke
import pb.chat.ChatMessage
import pb.chat.ChatMessageContent
import pb.chat.ChatMessageFetchType
import pb.chat.ChatMessageSendRequest
import pb.chat.ChatMessageType
import pb.chat.ChatReceiverType
import pb.chat.ChatSenderType
import pb.user.UserInfo

import pub.fury.im.scaffold.message.epoxy.MessageController
import pub.fury.im.widget.TouchObFrameLayout
import com.blankj.utilcode.util.SizeUtils

open class MessageListFragment : EpoxyListFragment<MessageController>(), MessageListView, ViewLookup {
  override val layoutId = R.layout.chat_message_list_activity

  /**
   * Set in onCreate from the "chat" argument; reading it earlier throws, since it is lateinit.
   */
  lateinit var chat: Chat
  /**
   * Copied from chat.chatId in onCreate; it keys the message store lookup in
   * onSmartRefreshLayoutReady and the message LiveData in onStart.
   */
  @JvmField
  internal var chatId = 0L

  private var unreadCount = initialValue
  @JvmField
  internal var autoScroll = true

  /**
   * Filled once in onCreate from ChatStorage for the logged-in user id, or user id 0 when there is
   * none, and this chat.
   */
  @JvmField
  internal val cachedMessages = ArrayList<ChatMessage>()

  @JvmField
  var flag: Boolean = false
  @JvmField
  var pendingText: String? = null

  /**
   * Holds the viewLifecycleOwner seen by the last onStart, so observers and the scroll listener
   * are added once per view, not on every start.
   */
  private var registeredViewOwner: LifecycleOwner? = null

  /**
   * Built on first access. createController reads it and runs bindControllerCallbacks on it before
   * handing it over, so an override of that hook can swap handlers before the controller uses
   * them.
   */
  open val controllerCallbacks by lazy {
    ChatMessageRenderer().apply {
      onUserClick = ::onAvatarPressed
      onUserInfoClick = ::onNameCardClick
      onRequestGiftClick = ::onRequestGiftAgreeClick
      onMessageClick = ::onChatImageClick
      onItemClick = ::onCallClick
      onResendClick = ::onChatVoiceClick
      onItemLongClick = ::onMessageLongPressed
    }
  }
  private val viewFinder = ViewCache()

  /**
   * The controller gets requireContext() rather than the context argument, and init() runs right
   * after construction.
   */
  final override fun createController(context: Context) = MessageController(
    requireContext(),
    VipUserSelector(this),
    controllerCallbacks.also { bindControllerCallbacks() }
  ).also { it.init() }

  /**
   * Open hook. It assigns the same seven handlers as the lazy initializer, so running it after
   * that initializer changes nothing unless a subclass overrides it.
   */
  open fun bindControllerCallbacks() {
    controllerCallbacks.apply {
      onMessageClick = ::onChatImageClick
      onUserClick = ::onAvatarPressed
      onResendClick = ::onChatVoiceClick
      onItemClick = ::onCallClick
      onRequestGiftClick = ::onRequestGiftAgreeClick
      onUserInfoClick = ::onNameCardClick
      onItemLongClick = ::onMessageLongPressed
    }
  }

  /**
   * Asks for the page before the oldest known message: the first stored message id for this chat,
   * or 0 when the store holds none. MessageRefreshJob gets the result.
   */
  final override fun onSmartRefreshLayoutReady(refreshLayout: SmartRefreshLayout) {
    ChatRepo.fetchFirstPageMessages(
      chatId,
      chat.user.userId,
      true,
      ChatMessageFetchType.CMFT_Prev,
      ChatRepo.messageStore.getMessages(chatId).firstOrNull()?.messageId ?: 0L,
      MessageRefreshJob(this, null)
    )
  }

  /**
   * The JVM name keeps this instance method from clashing with the companion's static method of
   * the same signature.
   */
  @JvmName("onRequestGiftAgreeClickOn")
  fun onRequestGiftAgreeClick(request: ChatCT_RequestGift) {
    TaskLauncher.launch(this) { sendRequestedGift(request) }
  }

  /** Runs [block] on the list's RecyclerView; nothing happens while there is none. */
  fun recyclerView(block: RecyclerView.() -> Unit) = withRecyclerView(block)

  open fun onAvatarPressed(context: Context, userInfo: UserInfo) {
    val userId = userInfo.userId
    misc.account.info()
    val currentUserId = LoginManager.getUserId()
  }

  /**
   * Records an analytics event with the message, chat and peer user ids, then starts a call to the
   * chat's user on a task tied to this fragment. isVideoCall(message) chooses video or voice.
   */
  fun onCallClick(view: View, message: ChatMessage) {
    Analytics.sendEvent(
      "click_call_message",
      MessageTargetEvent(message.messageId, message.chatId, getPeerUser(message).userId)
    )

    TaskLauncher.launch(this) {
      ChatRepo.callUser(view.context, chat.user.userId, isVideoCall(message))
    }
  }

  fun onChatImageClick(context: Context, message: ChatMessage) {
    val messages = ChatRepo.findImageMessagesWithUrl(message)

    // Each image URL falls back from url to fullUrl to thumbnailUrl, and empty results are
    // dropped. For example, url "" and fullUrl "a" give "a".
    val urls = messages.map {
      if (it.content.image.url.isNullOrEmpty()) {
        if (it.content.image.fullUrl.isNullOrEmpty()) it.content.image.thumbnailUrl
        else it.content.image.fullUrl
      } else it.content.image.url
    }.filter { it.isNullOrEmpty().not() }.toMutableList()

    val thumbnails = mutableListOf<String>()
    // Position of the tapped message among the image messages, or -1 if it is not among them.
    val index = messages.indexOfFirst { it.messageId == message.messageId }
    // 启动图片查看页面
    navigationHost().navigate(
      "gallery",
      mapOf(
        "urls" to urls,
        "thumbnails" to thumbnails,
        "index" to index,
        "fromUserDetail" to false,
        "userId" to 0
      )
    )
  }

  fun onChatVoiceClick(message: ChatMessage) {
    VoicePlayer.playVoiceIndex(requireContext(), toVoiceMessageParams(message))
  }

  /**
   * Returns true when a menu is shown, which consumes the long press, and false when no menu
   * applies.
   */
  open fun onMessageLongPressed(view: View, message: ChatMessage): Boolean {
    val context = view.context
    val popupMenu = PopupMenu(context, view)
    popupMenu.setOnMenuItemClickListener { menuItem ->
      onMenuItemClick(menuItem, view, message)
    }

    return when {
      // Branch order matters: an own text message still inside the recall window matches here and
      // gets copy plus recall, not the copy-only menu below.
      message.isMe && message.sendTime.isInRecallWindow() -> {
        val menu = when (message.type) {
          ChatMessageType.CMT_Text -> R.menu.popup_message_menu_copy_and_recall
          else -> R.menu.popup_message_menu_recall

        }
        popupMenu.menuInflater.inflate(
          menu, popupMenu.menu
        )
        popupMenu.show()
        true
      }

      message.type == ChatMessageType.CMT_Text -> {
        popupMenu.menuInflater.inflate(R.menu.popup_message_menu_copy, popupMenu.menu)
        popupMenu.show()
        true
      }

      else -> false
    }
  }

  /**
   * Returns true for the copy and recall items, whatever their outcome, and false for any other
   * item.
   */
  fun onMenuItemClick(menuItem: MenuItem, view: View, message: ChatMessage): Boolean {
    return when (menuItem.itemId) {
      R.id.action_copy -> {
        val context = view.context
        // With the as? cast, a missing or different service means nothing is copied and no toast
        // shows, but the item still counts as handled.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.let {
          // The clip holds the describeMessage text for the message, not a raw field.
          val clip = ClipData.newPlainText("message", describeMessage(context, message))
          it.setPrimaryClip(clip)
          showResToast(R.string.copy_success)
        }
        true
      }

      R.id.action_recall -> {
        val currentChat = chat
        val recallDone = RecallDoneCallback(message)
        try {
          val revokedMessageId = message.messageId
          val masterUserId = currentChat.masterUserId
          // Without a master user the revoke is sent as the logged-in user
          val senderUserId = if (masterUserId <= 0L) {
            misc.account.info()
            LoginManager.getUserId() ?: 0L
          } else {
            masterUserId
          }
          misc.account.currentUser()
          val receiverUserId = currentChat.user.userId
          val targetChatId = currentChat.chatId
          // The revoke goes out as a new message with id 0, addressed from the sender to the
          // chat's user. The recalled message's id travels only inside the revoke content.
          val packet = Packet.Builder<ChatMessageSendRequest>().apply {
            body = ChatMessageSendRequest.newBuilder().also { request ->
              request.setChatMessage(
                ChatMessage.newBuilder().apply {
                  // Seconds, not milliseconds: 12_345 ms becomes 12.
                  setSendTime(System.currentTimeMillis() / 1000)
                  setChatId(targetChatId)
                  setSenderId(senderUserId)
                  setSource("TODO")
                  setReceiverId(receiverUserId)
                  setReceiverType(ChatReceiverType.CRT_User)
                  setSenderType(ChatSenderType.CST_User)
                  setType(ChatMessageType.CMT_Revoke)
                  setMessageId(0L)
                  setContent(
                    ChatMessageContent.newBuilder().apply {
                      setRevoke(
                        ChatCT_Revoke.newBuilder().apply {
                          setMessageId(revokedMessageId)
                        }.build()
                      )
                    }.build()
                  )
                }.build()
              )
            }.build()
            // The packet command is the number that commandOf gives for the request class.
            command = commandOf(ChatMessageSendRequest::class.java).number
          }.build()
          // The send runs asynchronously. RecallMessageJob carries the chat, the revoked id and
          // RecallDoneCallback. An exception while building or sending is only logged.
          ChatRepo.sendPacket(
            currentChat,
            packet,
            null,
            RecallMessageJob(currentChat, revokedMessageId, message, recallDone, null)
          )
        } catch (e: Exception) {
          Log.e("MessageSender/C", "sendRecallMessage error: " + e.localizedMessage, e)
        }
        true
      }

      else -> false
    }
  }

  fun onNameCardClick(userInfo: UserInfo) {
    CoroutineScopes.launch(this) {
      delay(500)
    }
  }

  override fun scrollToBottom() {
    if (com.google.gson.internal.g_2.b) {
      Log.d("SCROLL", "scroll to bottom")
    }
    // The scroll runs 50 ms later on a coroutine tied to this fragment. It targets the adapter's
    // last item, or 0 with no adapter or no items.
    CoroutineScopes.launch(this) {
      delay(50)
      recyclerView {
        // With 20 items the target is position 19. With none, -1 is raised to 0.
        scrollToPosition(((this@MessageListFragment.adapter?.itemCount ?: 0) - 1).coerceAtLeast(0))
      }
    }
  }

  final override fun onStart() {
    super.onStart()

    // Observers use viewLifecycleOwner, so they stop when the view is destroyed, even though they
    // are registered in onStart, once for each view.
    val firstStartForView = registeredViewOwner !== viewLifecycleOwner
    registeredViewOwner = viewLifecycleOwner
    if (firstStartForView) {
      // Each chat list update is mapped through ChatFinder, and the result goes to
      // CurrentChatSetter.
      ChatRepo.chatListLiveData.map(ChatFinder<Any, Any>(this)::apply)
        .observe(viewLifecycleOwner, Observer(CurrentChatSetter(this)))
    }

    // distinctUntilChanged drops repeated equal values, so an unchanged account state does not
    // refresh the list again.
    val accountState =
      misc.account.infoLiveData().map(ListFilterMapper<Any, Any>(this)::apply).distinctUntilChanged()

    // The message list combines stored messages, account state and voice stop events. It is
    // rebuilt on each start but observed only on the first start for a view.
    val messageData = combineLiveData(
      combineLiveData(
        ChatRepo.getMessageLiveData(chatId),
        accountState,
        ListStateCombiner(this)
      ),
      VoicePlayer.stopEvents,
      ListStateMapper(this)
    )
    if (firstStartForView) {
      messageData.observe(viewLifecycleOwner, Observer(MessageListUpdater(this)))

      findView<EpoxyRecyclerView>(this, R.id.left_recycler).addOnScrollListener(ChatScrollListener(this))
    }
    // Launched on every start, unlike the observers above.
    CoroutineScopes.launch(this, InitListDataJob(this, null))
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // requireArguments throws if the fragment has no arguments. The bytes are parsed as a
    // serialized Chat.
    chat = Chat.parseFrom(requireArguments().getByteArray("chat"))
    chatId = chat.chatId

    Log.d("MESSAGE/C", "onCreate load data from storage")
    misc.account.info()
    cachedMessages.addAll(
      ChatStorage.loadMessages(
        LoginManager.getUserId() ?: 0L,
        chatId
      )
    )
  }

  /**
   * Handlers are cleared before the view goes away, so renderer callbacks stop reaching this
   * fragment once its view is gone.
   */
  override fun onDestroyView() {
    controllerCallbacks.clearCallbacks()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The list gets 16 dp of padding on every side and 8 dp between items.
    view.findViewById<EpoxyRecyclerView>(R.id.left_recycler).apply {
      val padding = SizeUtils.dp2px(16f)
      setPadding(padding, padding, padding, padding)
      setItemSpacingDp(8)
    }

    withRefreshLayout { RefreshLayoutReset.INSTANCE.invoke(it) }

    // The touch_ob view is optional; if it is absent, no touch handler is set.
    findView<TouchObFrameLayout?>(this, R.id.touch_ob)?.setTouchAction(ListTouchHandler(this))
  }

  /**
   * Lookups go through the ViewCache held in viewFinder.
   */
  final override fun <T : View?> findView(owner: ViewLookup, i: Int): T = viewFinder.findView<T>(owner, i)

  final override fun getItemCount(): Int {
    return unreadCount
  }

  /** Ends the running refresh; the empty view shows while the list holds no items. */
  override fun finishLoading() {
    BaseListFragment.finishLoading(this, (adapter?.itemCount ?: 0) == 0)
  }

  override fun createRefreshHeader(): RefreshHeaderView? {
    return null
  }

  override fun createRefreshFooter(): RefreshFooterView? {
    return null
  }

  override fun createItemDecoration(): RecyclerView.ItemDecoration? {
    return null
  }

  /**
   * Vertical and not reversed, so position 0 is the top row and scrollToBottom targets the last
   * index.
   */
  final override fun createLayoutManager(): RecyclerView.LayoutManager? {
    val layoutManager = LinearLayoutManager(
      requireContext()
    )

    layoutManager.orientation = RecyclerView.VERTICAL
    return layoutManager
  }

  /** Empty room below the last visible row, in px (ChatScrollListener records it on every scroll). */
  @JvmField
  var bottomSpace: Int = 0

  /** The room ChatScrollListener last recorded below the last row. */
  override fun getBottomSpace(): Int = bottomSpace

  final override fun onRefreshLayoutConfigured(refreshLayout: RefreshContainer) {
  }

  companion object {
    /**
     * Starting value of unreadCount, which getItemCount returns.
     */
    const val initialValue = 0

    /** The compiled gift-request references call this statically; like the member, it is not written yet. */
    @JvmStatic
    fun onRequestGiftAgreeClick(request: ChatCT_RequestGift) {
      TODO()
    }
  }
}
