/*
 * Shows a chat's message list: a lazily built message controller sends its click and long-press
 * events to this page, which opens routes, dialogs, APK downloads or a popup menu, or forwards
 * gift events to a listener. The controller is created once and reached through getController2,
 * which controllerCallbacks also reads. bindControllerCallbacks lets the superclass bind first and
 * then reassigns some handlers. finishLoading holds back its first call to schedule a scroll.
 * onDestroyView clears the listener and the voice playback callback before the superclass tears
 * the view down.
 */
package app.chat4

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.PopupMenu
import cn.jalvatra.android.R
import app.auth.checkAuth
import app.chat.sender.MessageListFragment
import app.chat4.UserInfoConvertersKt.toApiUserInfo
import app.dialog2.ExWeChatDialog
import app.login.LoginManager
import app.navigation.ModalRouter.getInstance
import app.party.MessageMenuListener
import app.route.ApkInstallUtils
import app.time.isRecalable
import app.voice.VoicePlayer
import chat.ui.ChatMessageRenderer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.header.MaterialHeader
import pb.chat.ChatMessage
import pb.chat.ChatMessageType
import pb.user.UserInfo
import scope.task.launchTask
import scope.task.launchWithLifecycle

open class ChatMsgListPage : MessageListFragment() {

    /**
     * Built on first access and then reused, so every caller of getController2 gets the same
     * instance unless a subclass overrides that method.
     */
    private val controllerLazy: MessageController2 by lazy {
        MessageController2(false).apply {
            onMessageClick = this@ChatMsgListPage::onChatImageClick
            onUserClick = this@ChatMsgListPage::onAvatarPressed
            onResendClick = this@ChatMsgListPage::onChatVoiceClick
            onItemClick = this@ChatMsgListPage::onCallClick
            onRequestGiftClick = this@ChatMsgListPage::onRequestGiftAgreeClick
            onUserInfoClick = this@ChatMsgListPage::onNameCardClick
            onItemLongClick = this@ChatMsgListPage::onMessageLongPressed
            onExchangeWeixinClick = this@ChatMsgListPage::onExchangeWxReqClick
            onExchangeLocationClick = this@ChatMsgListPage::onExchangeWxGuidReqClick
            onExchangeLocationResponseClick = this@ChatMsgListPage::onExchangeLocReqClick
            onInfoCardClick = this@ChatMsgListPage::onAstrologyTipClick
            onGiftClick = this@ChatMsgListPage::onGiftContinueSend
            onGiftReceiveClick = this@ChatMsgListPage::onGiftSendBack
            onTextLinkClick = this@ChatMsgListPage::onTextUrlClick
        }
    }

    /**
     * Goes through getController2 rather than the lazy field, so a subclass that overrides
     * getController2 also changes the renderer the superclass uses.
     */
    override val controllerCallbacks: ChatMessageRenderer get() {
        return getController2()
    }

    /**
     * False until the first finishLoading call; nothing in this class sets it back to false.
     */
    private var scrollPending = false

    /**
     * The first call schedules ScrollOnLoadAction instead of running the superclass logic; every
     * later call goes straight to super.finishLoading.
     */
    final override fun finishLoading() {
        if (scrollPending) {
            super.finishLoading()
        } else {
            scrollPending = true;
            if (com.google.gson.internal.g_2.b) Log.d("SCROLL", "scroll to bottom".toString())
            // Queued with a zero delay rather than launched inline; the action is then started
            // through launchWithLifecycle.
            runDelayed(0L) { launchWithLifecycle(ScrollOnLoadAction(this)) }
        }
    }

    /**
     * Order matters: the superclass binds first, then these seven handlers are overwritten so they
     * point at this page's methods whatever the superclass assigned.
     */
    final override fun bindControllerCallbacks() {
        super.bindControllerCallbacks()
        getController2().apply {
            onExchangeWeixinClick = ::onExchangeWxReqClick
            onExchangeLocationResponseClick = ::onExchangeLocReqClick
            onExchangeLocationClick = ::onExchangeWxGuidReqClick
            onInfoCardClick = ::onAstrologyTipClick
            onGiftClick = ::onGiftContinueSend
            onGiftReceiveClick = ::onGiftSendBack
            onTextLinkClick = ::onTextUrlClick
        }
    }

    override fun onAvatarPressed(context: Context, userInfo: UserInfo) {
        val myUid = LoginManager.getUserId()
        val uid = userInfo.userId
        // A null current user id takes this branch, so a viewer without an id goes through
        // checkAuth with code 39 before the user page opens; only an exact id match opens
        // myUserPage.
        if (myUid == null || uid != myUid) {
            launchTask {
                checkAuth(requireActivity(), 39) {
                    getInstance().navigate("user", mapOf("userInfo" to toApiUserInfo(userInfo)))
                }
            }
        } else {
            getInstance().navigate("myUserPage")
        }
    }

    final override fun onMessageLongPressed(view: View, message: ChatMessage): Boolean {
        val context = view.context
        val popupMenu = PopupMenu(context, view)
        popupMenu.setOnMenuItemClickListener(MessageMenuListener(this, view, message))
        // Own messages still inside the recall window get a recall menu, with a text variant for
        // CMT_Text; text from others gets the plain text menu. Any other case, such as another
        // user's image, returns false with no popup, leaving the long press unconsumed.
        val menuId = if (message.isMe && message.sendTime.isRecalable()) {
            if (message.type == ChatMessageType.CMT_Text) {
                R.menu.message_menu_text_self_recall
            } else {
                R.menu.message_menu_self_recall
            }
        } else {
            if (message.type == ChatMessageType.CMT_Text) {
                R.menu.message_menu_text
            } else {
                return false
            }
        }
        popupMenu.menu.apply {
            popupMenu.menuInflater.inflate(menuId, this)
            // Translate is hidden in every menu shown here; the safe call skips menus that have no
            // such item.
            findItem(R.id.pop_translate)?.isVisible = false
        }
        popupMenu.show()
        return true
    }

    /**
     * Opens the exWeChat route in confirm mode, passing the message id and the current chat as
     * protobuf bytes.
     */
    fun onExchangeWxReqClick(context: Context, message: ChatMessage) {
        val router = getInstance()
        val chat = chat
        val messageId = message.messageId
        router.navigate(
            "exWeChat",
            mapOf("isConfirm" to true, "messageId" to messageId, "chat" to chat.toByteArray())
        )
    }

    fun onExchangeWxGuidReqClick(context: Context, message: ChatMessage) {
        // Unlike the confirm handlers, this sends a new exchange request for the current chat from
        // a task.
        launchTask { ExWeChatDialog.sendExWeChat(getInstance(), chat) }
    }

    fun onExchangeLocReqClick(context: Context, message: ChatMessage){
        val router = getInstance()
        val chat = chat
        val messageId = message.messageId
        // Same arguments as onExchangeWxReqClick, but opens the exLocation route.
        router.navigate(
            "exLocation",
            mapOf("isConfirm" to true, "messageId" to messageId, "chat" to chat.toByteArray())
        )
    }

    fun onAstrologyTipClick(context: Context, message: ChatMessage) {
        getInstance().navigate("astrologyMatch", mapOf("message" to message.toByteArray()))
    }

    /**
     * While null, both gift callbacks do nothing; onDestroyView sets it to null.
     */
    var messageListener: ChatActionListener? = null

    fun onGiftContinueSend(message: ChatMessage, continued: Boolean) {
        messageListener?.setMessageSent(message, continued)
    }

    fun onGiftSendBack(message: ChatMessage) {
        // Resets the listener whichever message was tapped.
        messageListener?.reset()
    }

    final override fun createItemDecoration() = SpacingItemDecoration()

    fun onTextUrlClick(url: String) {
        // The suffix check is case-sensitive: ".../a.apk" is downloaded, while ".../a.APK" or
        // ".../a.apk?x=1" opens in the web route.
        if (url.endsWith(".apk")) {
            ApkInstallUtils.downloadApk(requireContext(), url, null)
        } else {
            getInstance().navigate("web", mapOf("url" to url))
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EpoxyRecyclerView>(R.id.left_recycler).apply {
            // Adds 8 dp above and below the list and sets the built-in item spacing to zero.
            setPadding(0, SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f))
            setItemSpacingPx(0)
        }
    }

    open fun getController2(): MessageController2 = controllerLazy

    final override fun createRefreshHeader() = MaterialHeader(requireContext())

    final override fun onDestroyView() {
        // The listener and VoicePlayer's callback are cleared before super runs, so neither keeps
        // pointing at this page once its view is gone.
        messageListener = null

        VoicePlayer.playCompleteCallback = null
        super.onDestroyView()
    }

    /** The class-init marker the shared party/chat message menu listener reads before it touches the page. */
    companion object { const val DEFAULT_INDEX: Int = 0 }
}
