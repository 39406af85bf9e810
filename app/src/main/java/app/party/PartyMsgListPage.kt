package app.party

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import cn.jalvatra.android.R
import cn.jalvatra.android.features.party.MsgListLayoutManager
import cn.jalvatra.android.features.party.RedPacketInfo
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.daimajia.androidanimations.library.YoYo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import pb.chat.ChatMessage
import pb.chat.ChatMessageType
import pb.user.UserInfo
import pub.fury.im.scaffold.message.epoxy.MessageController
import pub.fury.im.widget.TouchObFrameLayout
import app.list.EpoxyListFragment
import app.chat.sender.MessageListView
import app.view2.ViewLookup
import app.view2.ViewCache
import app.userdetail.MultiActionClickListener
import app.navigation.navigator
import app.navigation.push
import app.navigation.pushWithCallback
import app.config.ConfigManager
import app.login.LoginManager
import app.chat2.ChatRepo
import app.chat4.MessageController2
import app.chat4.toApiUserInfo
import app.chat4.SpacingItemDecoration
import app.party4.PMsgPage
import app.me.UserViewModel
import app.voice.VoicePlayer
import app.result.Result
import app.message.ChatMessageUtilsKt.getCallInitiator
import app.util.combineLiveData2
import location.showFailure
import app.time.isRecent
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.launch

/** 公屏消息列表（EpoxyListFragment + MessageController） */
class PartyMsgListPage : EpoxyListFragment<EpoxyController>(), MessageListView, ViewLookup {

    override val layoutId: Int = R.layout.fragment_party_msg_list

    private val viewCache = ViewCache()
    lateinit var msgLayoutManager: MsgListLayoutManager

    lateinit var partySessionVM: PartySessionVM
    /**
     * Read on first use. requireArguments() throws if the fragment has no arguments, and a missing
     * "party_id" yields 0.
     */
    private val partyId: Long by lazy {
        requireArguments().getLong("party_id")
    }

    /** The id of the party whose messages this list shows. */
    @JvmName("currentPartyId")
    fun getPartyId(): Long = partyId
    /**
     * The store, creation extras and factory all come from the host activity, so this
     * UserViewModel is shared with other fragments of the same activity.
     */
    private val partyViewModelLazy = createViewModelLazy(
        UserViewModel::class,
        ActivityViewModelStoreLambda(this),
        ActivityViewModelFactoryLambda(this)
    )

    /**
     * The handlers set here are replaced when createController applies its own set to this same
     * instance.
     */
    private val pageCache by lazy {
        MessageController2(true).apply {
            onImageClick = ChatImageClickRef(this@PartyMsgListPage)
            onAvatarClick = AvatarPressRef(this@PartyMsgListPage)
            onVoiceClick = ChatVoiceClickHandler(this@PartyMsgListPage)
            onMessageLongPress = MessageLongPressHandler(this@PartyMsgListPage)
            onGiftReceiverClick = GiftMessageClickHandler(this@PartyMsgListPage)::invoke
            onRedPacketClick = RedPacketClickHandler(this@PartyMsgListPage)::invoke
            onMessageClick2 = AvatarLongClickHandler(this@PartyMsgListPage)::invoke
        }
    }

    @JvmField var unreadCount: Int = 0
    @JvmField var loadingMore = false
    @JvmField var showTime = false
    @JvmField var searchKeyword: String? = null

    /** True until the first page of messages arrives ([MessageListUpdater] then schedules the first scroll). */
    @JvmField
    var isFirstLoad = true

    /** The pending first-load scroll to the bottom, kept to cancel it when a target message is scrolled to. */
    @JvmField
    var partyInfo: scope.task.TaskHandle? = null

    /** Schedules the page's delayed list actions as tasks of the page. */
    @JvmField
    val scheduler = PageScheduler(this)
    var scrollButtonAnimation: YoYo.YoYoString? = null

    // 滚动状态
    var scrollState: Int = 0

    /** The merged page data onResume observes, whose observer onPause removes. */
    private var pageData: androidx.lifecycle.LiveData<*>? = null

    /** The list's scroll listener, added on resume and removed on pause. */
    private val scrollListener = ChatScrollListener(this)

    // 分页游标
    @JvmField
    var pageCursor = PMsgPage(0L, LongRange.EMPTY, emptyList(), null)

    override fun onViewCreated(view: View, savedState: Bundle?) {
        // Must be assigned before super.onViewCreated, because createLayoutManager returns this
        // lateinit field and reading it unset throws.
        msgLayoutManager = MsgListLayoutManager(requireContext(), MsgListScrollStateHandler(this))
        super.onViewCreated(view, savedState)

        // 设置RecyclerView
        val listView = view.findViewById<EpoxyRecyclerView>(R.id.left_recycler)
        listView.apply {
            val n = SizeUtils.dp2px(8f)
            setPadding(0, n, 0, n)
            setItemSpacingPx(0)
        }

        // 配置刷新控件
        refreshLayout?.run {
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
        }

        // 设置触摸处理
        findView<TouchObFrameLayout?>(this, R.id.msgListRoot)?.setTouchAction(EmptyCallback.INSTANCE)

        // 滚动到底部按钮
        findView<Button?>(this, R.id.scroll_to_bottom)?.setOnClickListener(
            MultiActionClickListener(17, this)
        )
    }

    override fun onSmartRefreshLayoutReady(refreshLayout: SmartRefreshLayout) {
        launch {
            // 下拉刷新
            refreshPartyMessages(this@PartyMsgListPage)
        }
    }

    override fun onRefreshLayoutConfigured(refreshLayout: RefreshLayout) {
        launch {
            // Paging is driven by pageCursor, so the cursor has to describe the messages already
            // shown.
            val result = partySessionVM.loadMore(partyId, pageCursor)

            if (result is Result.Success) {
                val page = result.value as PMsgPage
                this@PartyMsgListPage.refreshLayout?.run {
                    finishLoadMore(true)
                    setEnableRefresh(pageCursor.hasMoreBefore())
                    setEnableLoadMore(pageCursor.isRangeBeforeLast())
                }
            }
            // On error the failure is shown and pageCursor is left as it was.
            if (result is Result.Error) {
                showFailure(result.error, false)
                this@PartyMsgListPage.refreshLayout?.run {
                    finishLoadMore(false)
                }
            }
        }
    }

    override fun getItemCount(): Int
        = unreadCount

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return SpacingItemDecoration()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return msgLayoutManager
    }


    override fun createController(context: Context): EpoxyController {
        return MessageController(
            requireContext(),
            VipUserFilter.INSTANCE,
            pageCache.apply {
                onImageClick = ChatImageClickHandler(this@PartyMsgListPage)
                onAvatarClick = AvatarPressedHandler(this@PartyMsgListPage)
                onVoiceClick = ChatVoiceClickRef(this@PartyMsgListPage)
                onMessageLongPress = MessageLongPressRef(this@PartyMsgListPage)
                onGiftReceiverClick = GiftMsgClickRef(this@PartyMsgListPage)::invoke
                onRedPacketClick = RedPacketClickRef(this@PartyMsgListPage)::invoke
                onMessageClick2 = AvatarLongClickRef(this@PartyMsgListPage)::invoke
            }
        ).apply {
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        val props = partyViewModelLazy.value.propsFlag
        val d = partySessionVM.pageInfoLiveData
            .combineLiveData2(props, PageInfoCombiner(this))
            .combineLiveData2(VoicePlayer.stopEvents, VoiceStopCombiner(this))

        val onPageData = PageDataObserver(this)
        // The page info, props flag and voice stop events are merged, so a change in any of them
        // re-runs PageDataObserver.
        d.observe(viewLifecycleOwner) { onPageData(it) }
        pageData = d

        // When returning with cached messages, they are drawn at once instead of waiting for the
        // LiveData to emit.
        if (pageCursor.isNotEmpty) {
            val c1 = controller as MessageController
            c1.setData(pageCursor.messages, showTime, searchKeyword)
            finishLoading()
        }

        recyclerView?.run {
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Undoes what onResume registers, so each resume leaves one observer of the page data and one
     * scroll listener.
     */
    override fun onPause() {
        pageData?.removeObservers(viewLifecycleOwner)
        recyclerView?.removeOnScrollListener(scrollListener)
        super.onPause()
    }

    /**
     * pageCache belongs to the fragment and outlives the view, so its callbacks are cleared here
     * and the button animation is stopped before the view goes.
     */
    override fun onDestroyView() {
        pageCache.clearCallbacks()
        scrollButtonAnimation?.stop()
        scrollButtonAnimation = null
        super.onDestroyView()
    }

    // --- 交互处理 ---

    /** 显示消息弹出菜单 */
    fun showMessagePopup(view: View, message: ChatMessage): Boolean {
        val popup = PopupMenu(view.context, view)
        popup.setOnMenuItemClickListener(MessageMenuListener(this, view, message, 0))

        val menuResId: Int
        // A recent message of your own gets its own menu. Another user's text gets the "for other"
        // menu. Another user's non-text gets a menu only for users who can manage messages.
        if (message.isMe && isRecent(message.sendTime)) {
            menuResId = if (message.type == ChatMessageType.CMT_Text) {
                R.menu.party_message
            } else {
                R.menu.party_message_non_text
            }
        } else if (message.type == ChatMessageType.CMT_Text) {
            menuResId = R.menu.party_message_for_other
        } else if (ConfigManager.instance.canManageMessages) {
            menuResId = R.menu.party_message_for_other_non_text
        } else {
            return false
        }

        popup.menuInflater.inflate(menuResId, popup.menu)
        // Managers get the delete item whichever menu was inflated. findItem returns null for a
        // menu without that item.
        if (ConfigManager.instance.canManageMessages) {
            popup.menu.findItem(R.id.delete_message)?.isVisible = true
        }

        popup.show()
        return true
    }

    /** 显示消息菜单 */
    fun showMessageMenu(anchorView: View, message: ChatMessage) {
        // Only users who can manage messages get this menu.
        if (!ConfigManager.instance.canManageMessages) return

        val popup = PopupMenu(anchorView.context, anchorView)
        popup.setOnMenuItemClickListener(MessageMenuItemListener(this, anchorView, message))
        popup.menuInflater.inflate(R.menu.party_message_fake, popup.menu)

        popup.show()
    }

    /** 查看大图 */
    fun openGallery(context: Context, message: ChatMessage) {
        val allUrls = ChatRepo.instance.findImageMessagesWithoutUrl(message)

        // 提取图片 URL
        val urls = mutableListOf<String?>()
        for (msg in allUrls) {
            // URL precedence is url, then fullUrl, then thumbnailUrl.
            val imageUrl = if (!msg.content.image.url.isNullOrEmpty()) {
                msg.content.image.url
            } else if (!msg.content.image.fullUrl.isNullOrEmpty()) {
                msg.content.image.fullUrl
            } else {
                msg.content.image.thumbnailUrl
            }
            urls.add(imageUrl)
        }

        // 过滤空的
        val filteredUrls = urls.filter { !it.isNullOrEmpty() }

        // 找到当前消息的索引
        // Counted among the images with a URL only, as filteredUrls holds them.
        val index = allUrls.filterIndexed { i, _ -> !urls[i].isNullOrEmpty() }.indexOfFirst { it.messageId == message.messageId }

        navigator().push(
            "gallery", mapOf(
                "urls" to ArrayList(filteredUrls),
                "thumbnails" to arrayListOf<String>(),
                "index" to index,
                "fromUserDetail" to false,
                "userId" to 0
            )
        )
    }

    /** 打开用户资料页 */
    fun openUserPage(context: Context, userInfo: UserInfo) {
        // Your own profile opens myUserPage instead of the party user sheet.
        if (userInfo.userId == LoginManager.instance.userId) {
            navigator().push("myUserPage")
            return
        }

        // The user sheet opens only when the parent is a PartySessionPage. Otherwise the call does
        // nothing.
        val sessionPage = when (val parent = parentFragment) {
            is PartySessionPage -> parent
            else -> null
        }

        // 获取 PartySessionPage 并回调
        sessionPage?.let { page ->
            val apiUserInfo = userInfo.toApiUserInfo()
            navigator().pushWithCallback(
                "partyUserEx", mapOf(
                    "userInfo" to apiUserInfo
                ),
                PartyActionHandler(page, apiUserInfo, userInfo, context)
            )
        }
    }

    /** 打开红包页 */
    fun openRedPacket(message: ChatMessage) {
        // A message with no red packet content opens nothing.
        val content = message.content?.redPacket ?: return
        navigator().push(
            "grabRedPacket", mapOf(
                "red_packet_info" to RedPacketInfo(
                    content.amount,
                    content.redPacketId,
                    content.total.toInt(),
                    content.text
                ),
                "user_info" to getCallInitiator(message).toApiUserInfo()
            )
        )
    }

    /** 打开礼物页 */
    fun openPartyGift(userInfo: UserInfo) {
        navigator().push(
            "partyGift", mapOf(
                "userInfo" to userInfo.toApiUserInfo(),
                "partyId" to partyId
            )
        )
    }

    override fun finishLoading() {
        // Auto-scrolling is skipped while loading more or while the list is not idle, so the
        // scroll position is not moved under the user.
        if (loadingMore || scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        Unit.UI(0L) {
            withRecyclerView(ScrollToPositionAction(this@PartyMsgListPage))
        }
    }

    override fun <T : View?> findView(owner: ViewLookup, id: Int): T {
        return viewCache.findView<T>(owner, id)
    }

    private val uiHandler by lazy { android.os.Handler(android.os.Looper.getMainLooper()) }

    /** Runs [block] on the main thread after [delayMillis] ms (for 0 at once when already there). */
    fun Unit.UI(delayMillis: Long, block: () -> Unit) = runOnUi(this, delayMillis) { block() }

    /** The same for the page's Java actions: runs [action] on the main thread after [delayMillis] ms. */
    fun runOnUi(receiver: Unit, delayMillis: Long, action: Unit.() -> Any?) {
        if (delayMillis <= 0L && android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            receiver.action()
        } else {
            uiHandler.postDelayed({ receiver.action() }, delayMillis)
        }
    }

    /** The page's controller, as the Java list updater reads it. */
    fun controller(): EpoxyController = getController()

    /** An avatar's press: opens the user's party sheet (or one's own page), as [openUserPage]. */
    fun onAvatarPressed(context: Context, userInfo: UserInfo) = openUserPage(context, userInfo)

    /** An image message's click: opens the gallery on it, as [openGallery]. */
    fun onChatImageClick(context: Context, message: ChatMessage) = openGallery(context, message)

    /** A message's long press: shows its popup menu, as [showMessagePopup]. */
    fun onMessageLongPressed(view: View, message: ChatMessage): Boolean = showMessagePopup(view, message)

    /** Hands the list's RecyclerView to [action], when the list exists. */
    /** Scrolls the list as far down as it goes and marks the pending scroll done ([ScrollToBottomAction]). */
    override fun scrollToBottom() {
        withRecyclerView { ScrollToBottomAction(this).invoke(it) }
    }

    companion object {
        /** The class-init marker the page's Java actions read before they touch the page. */
        const val defaultInt: Int = 0

        /** A message's avatar long-click: the managers' message menu ([showMessageMenu]). */
        @JvmStatic
        fun onAvatarLongClick(page: PartyMsgListPage, view: View, message: ChatMessage) = page.showMessageMenu(view, message)

        /** [showMessageMenu] in the static form the Java reference calls. */
        @JvmStatic
        fun showMessageMenu(page: PartyMsgListPage, view: View, message: ChatMessage) = page.showMessageMenu(view, message)

        /** A gift message's receiver click: opens the party gift sheet for the user ([openPartyGift]). */
        @JvmStatic
        fun onGiftMsgClick(page: PartyMsgListPage, userInfo: UserInfo) = page.openPartyGift(userInfo)

        /** [openPartyGift] in the static form the Java reference calls. */
        @JvmStatic
        fun openPartyGift(page: PartyMsgListPage, userInfo: UserInfo) = page.openPartyGift(userInfo)

        /** A red packet message's click: opens the packet ([openRedPacket]). */
        @JvmStatic
        fun onRedPacketClick(page: PartyMsgListPage, message: ChatMessage) = page.openRedPacket(message)

        /** [openRedPacket] in the static form the Java reference calls. */
        @JvmStatic
        fun openRedPacket(page: PartyMsgListPage, message: ChatMessage) = page.openRedPacket(message)
    }

    @JvmName("withRecyclerViewAny")
    fun withRecyclerView(action: (RecyclerView) -> Any?) {
        recyclerView?.let { action(it) }
    }
}
