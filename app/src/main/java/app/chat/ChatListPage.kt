package app.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.api.callApiV2
import app.chat2.ChatRepo
import app.chat2.deleteChat
import app.config.ConfigManager
import app.list.EpoxyListFragment
import app.login.LoginManager
import app.message.requestPackageType as packageType
import app.navigation.ModalRouter
import app.payment.ChargeEntry
import app.payment.PayMgr
import app.net.Request2
import app.result.Result
import app.route.AppUIConfig
import cn.jalvatra.android.R
import cn.jalvatra.android.app.ChatTopItem
import cn.jalvatra.android.features.kingkong.chat.ChatListController
import cn.jalvatra.android.widget.FloatFabView
import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch
import location.showFailure
import pb.chat.Chat
import pb.chat.ChatListRequest
import subrouter.BroadcastRegistry

/**
 * The "messages" tab of the chat page: the conversation list with the shortcut entries above it
 * (chat top items), the floating match button and, for men without VIP, the quick VIP entry.
 * Pressing a row opens the conversation; a long press offers pin, unpin and delete.
 */
open class ChatListPage : EpoxyListFragment<EpoxyController>(), BroadcastRegistry.PageListener {

    /** The conversations last delivered by ChatRepo, as the controller shows them. */
    @JvmField
    var chatList: List<Chat>? = null

    override val layoutId: Int get() = R.layout.fragment_chat_list

    /** Layout of one shortcut entry in the header; subclasses may use their own. */
    open fun getChatTopItemLayoutId(): Int = R.layout.item_chat_top

    override fun createController(context: Context): EpoxyController = createChatListController(context)

    open fun createChatListController(context: Context): ChatListController {
        val controller = ChatListController(context)
        controller.setOnItemPressed { chat ->
            lifecycleScope.launch { ChatPressJob(this@ChatListPage, chat) }
            Unit
        }
        controller.setOnItemLongPressed { chat, _ ->
            lifecycleScope.launch { showLongPressedDialog(chat) }
            Unit
        }
        return controller
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val updater = ChatListUpdater(this)
        ChatRepo.chatListLiveData.observe(viewLifecycleOwner) { updater.invoke(it) }
        AppUIConfig.chatTopItems.observe(viewLifecycleOwner) { bindChatTopItems(it) }
        recyclerView?.addOnScrollListener(ScrollStateListener(this))
        updateFab()
        updateQuickMatchFab()
        updateQuickChargeVip()
        initFlowerView()
        // The first load only decides whether loading more stays enabled.
        lifecycleScope.launch { ChatRepo.fetchChatList(chatListRequest(), FailureRefreshHandler(this@ChatListPage)) }
    }

    /** Pull-to-refresh (the base list's refresh listener lands here): reloads the chat list, then ends the refresh. */
    override fun onSmartRefreshLayoutReady(refreshLayout: SmartRefreshLayout) {
        super.onSmartRefreshLayoutReady(refreshLayout)
        val startTime = System.currentTimeMillis()
        lifecycleScope.launch {
            ChatRepo.fetchChatList(chatListRequest(), RefreshFinishHandler(startTime, refreshLayout))
        }
    }

    /**
     * Loading more (the base list's load-more listener lands here; each list shown enables it again): the whole
     * list came in one answer, so the footer ends at once with no more chats.
     */
    override fun onRefreshLayoutConfigured(refreshLayout: RefreshLayout) {
        refreshLayout.finishLoadMoreWithNoMoreData()
    }

    /** The whole list from the start: no reference, offset 0, no limit. */
    private fun chatListRequest(): Request2<ChatListRequest> =
        Request2.Builder<ChatListRequest>().apply {
            this.data = ChatListRequest.newBuilder().setReference("").setOffset(0).setLimit(0).build()
            this.type = packageType(ChatListRequest::class.java).number
        }.build()

    /**
     * One view per shortcut entry, in the order given; an empty or missing list hides the header.
     */
    private fun bindChatTopItems(items: List<ChatTopItem>?) {
        val header = view?.findViewById<LinearLayout>(R.id.chat_top_items) ?: return
        header.removeAllViews()
        header.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (items == null) return
        val inflater = LayoutInflater.from(header.context)
        for (item in items) {
            val itemView = inflater.inflate(getChatTopItemLayoutId(), header, false)
            itemView.findViewById<TextView>(R.id.title)?.text = item.title
            itemView.findViewById<ImageView>(R.id.icon)?.let { Glide.with(it).load(item.iconUrl).into(it) }
            itemView.setOnClickListener(ChatTopClickListener(itemView, itemView, item, this))
            header.addView(itemView)
        }
    }

    /** Women get the greeting button, which greets several new VIP men at once. */
    open fun updateFab() {
        val womanFab = view?.findViewById<LinearLayout>(R.id.woman_fab) ?: return
        womanFab.visibility = if (LoginManager.isFemale) View.VISIBLE else View.GONE
        if (LoginManager.isFemale) {
            womanFab.setOnClickListener(WomanFabClickListener(womanFab, womanFab, this))
        }
    }

    /**
     * Men get the quick match button: a voice match with VIP, a video match without. It hides
     * while the list scrolls.
     */
    open fun updateQuickMatchFab() {
        val fab = view?.findViewById<FloatFabView>(R.id.callFabView) ?: return
        fab.visibility = if (LoginManager.isMale) View.VISIBLE else View.GONE
        if (LoginManager.isMale) {
            fab.setOnClickListener(ManFabClickListener(fab, fab, LoginManager.isPropsEnabled(), this))
        }
    }

    fun showQuickMatchFab() {
        if (!LoginManager.isMale) return
        view?.findViewById<View>(R.id.callFabView)?.visibility = View.VISIBLE
    }

    fun hideQuickMatchFab() {
        view?.findViewById<View>(R.id.callFabView)?.visibility = View.GONE
    }

    /** Men without VIP see an entry above the list that opens the VIP charge. */
    open fun updateQuickChargeVip() {
        val entry = view?.findViewById<View>(R.id.quick_charge_vip) ?: return
        entry.visibility = if (LoginManager.isMale && !LoginManager.isPropsEnabled()) View.VISIBLE else View.GONE
        entry.setOnClickListener {
            entry.isClickable = false
            // The VIP charge as MinePage's VIP entry runs it (the sheet needs an entry and a reason).
            lifecycleScope.launch { PayMgr.runSendMessage(entry.context, ModalRouter.getInstance(), ChargeEntry.VIP) }
            entry.postDelayed({ entry.isClickable = true }, 500)
        }
    }

    /** The flower animation plays for men unless the extra flag is on, as on the local page. */
    open fun initFlowerView() {
        val flower = view?.findViewById<SVGAImageView>(R.id.flower_view) ?: return
        if (ConfigManager.isExtraFlagOne || LoginManager.isFemale) {
            flower.visibility = View.GONE
            return
        }
        SVGAParser(flower.context).decodeFromAssets("flower_dance.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                flower.setVideoItem(videoItem)
                flower.startAnimation()
            }

            override fun onError() {
                flower.visibility = View.GONE
            }
        })
    }

    /** Pins the chat when it is not on top, unpins it when it is; then the list is reloaded. */
    suspend fun toggleTopChat(chat: Chat) {
        val result = if (chat.isTop) {
            callApiV2 { ChatTopApi.default().cancelTop(it, chat.chatId) }
        } else {
            callApiV2 { ChatTopApi.default().setTop(it, chat.chatId) }
        }
        when (result) {
            is Result.Success -> ChatRepo.fetchChatList(chatListRequest(), null)
            is Result.Error -> showFailure(result.error, false)
        }
    }

    /**
     * The "chatAction" sheet answers 1 to pin, 2 to unpin and 3 to delete the conversation.
     */
    open suspend fun showLongPressedDialog(chat: Chat) {
        val action = ModalRouter.getInstance().awaitRoute<Int?>(
            "chatAction", null, null, PushParamsBuilder(chat, !chat.isTop) as (MutableMap<String, Any>) -> Unit
        )
        when (action) {
            1, 2 -> toggleTopChat(chat)
            3 -> deleteChat(
                chat.chatId,
                ShowToastCoroutine(this, null) as suspend () -> Unit,
                FailureDialogCoroutine(null) as suspend (pub.fury.meta.Failure) -> Unit,
            )
        }
    }

    override fun onPageShown() {
        showQuickMatchFab()
        lifecycleScope.launch { ChatRepo.fetchChatList(chatListRequest(), null) }
    }

    override fun onPageHidden() {
        hideQuickMatchFab()
    }
}
