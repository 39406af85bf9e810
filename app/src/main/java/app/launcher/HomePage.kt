package app.launcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.chat2.ChatRepo
import app.ui.base.BaseRouterFragment
import app.ui4.ViewAnimationsKt
import cn.jalvatra.android.R
import cn.jalvatra.android.widget.CusBottomBar
import cn.jalvatra.android.widget.CustomMenuItem
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.launch
import pb.chat.ChatMessage
import unread.UnreadChatViewModel

/**
 * The home frame (route "home"): hosts the tabs local / discover / chat / me of the route table
 * under a bottom bar, with the unread badge and the avatar of the newest unread chat on the chat
 * tab. Back asks before the app goes to the background ("askExit").
 */
class HomePage : BaseRouterFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    val homeViewModel: Lazy<HomeViewModel> = activityViewModels<HomeViewModel>()

    val tabViewModel: TabViewModel by activityViewModels()

    private val unreadViewModel: UnreadChatViewModel by activityViewModels()

    /** The tab on show; ChatMenuLambda keeps it in step with the bottom bar. */
    @JvmField
    var currentTab: String = "local"

    private fun menus(): List<CustomMenuItem> = listOf(
        CustomMenuItem(R.drawable.ic_home_tab_local, "local", getString(R.string.home_tab_local), ""),
        CustomMenuItem(R.drawable.ic_home_tab_discover, "discover", getString(R.string.home_tab_discover), ""),
        CustomMenuItem(R.drawable.ic_home_tab_chat, "chat", getString(R.string.home_tab_chat), ""),
        CustomMenuItem(R.drawable.ic_home_tab_me, "me", getString(R.string.home_tab_me), ""),
    )

    /** The tabs are shown in this container by the sub-router. */
    override fun getLayoutResId(): Int = R.id.homeContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.home_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabViewModel.selectedTab.value?.let { currentTab = it }

        val bar = view.findViewById<CusBottomBar>(R.id.bottomBar)
        val menus = menus()
        bar.setMenus(menus)
        val onMenuClick = ChatMenuLambda(this)
        bar.onItemClick = { item, itemView -> onMenuClick.invoke(item, itemView) }
        bar.updateSelectItem(menus.firstOrNull { it.id == currentTab } ?: menus[0])
        // A route such as "/home@chat" has already put its tab in place; otherwise the current
        // tab is shown here.
        if (subRouter.current == null) {
            showHomeContent(currentTab)
        } else {
            applyInsets(currentTab)
        }

        val badge = view.findViewById<TextView>(R.id.chatBadge)
        unreadViewModel.totalUnread.observe(viewLifecycleOwner) { total ->
            BadgeCountUpdater(total ?: 0L).invoke(badge)
        }
        val avatar = view.findViewById<ImageView>(R.id.unreadAvatar)
        ChatRepo.chatListLiveData.observe(viewLifecycleOwner) { chats ->
            UnreadAvatarUpdater(ArrayList(chats ?: emptyList()), homeViewModel.value.chatSelected.value == true)
                .invoke(avatar)
        }
        homeViewModel.value.chatSelected.observe(viewLifecycleOwner) { selected ->
            UnreadAvatarUpdater(ArrayList(ChatRepo.chatListLiveData.value ?: emptyList()), selected == true)
                .invoke(avatar)
        }

        view.findViewById<View>(R.id.exchangeClose).setOnClickListener { ExitRefreshLambda(this).invoke() }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A page pushed over home hides it (home stays resumed): that back is the router's.
                if (isHidden) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                    return
                }
                router.pushRouteWithCallback<Boolean>("askExit", null, null, null) { exit ->
                    if (exit == true) {
                        MoveToBackAction(this@HomePage).invoke()
                    }
                }
            }
        })

        // The start-up checks (check-in, rewards, charge prompts) run once the home frame is shown.
        if (savedInstanceState == null) {
            viewLifecycleOwner.lifecycleScope.launch { doPlaygroundCheck(this@HomePage) }
        }
    }

    /** Shows the tab with this id ("local", "discover", "chat" or "me") in the home container. */
    fun showHomeContent(tab: String) {
        applyInsets(tab)
        subRouter.navigate(tab)
    }

    private fun applyInsets(tab: String) {
        val container = view?.findViewById<ViewGroup>(R.id.homeContainer) ?: return
        ViewAnimationsKt.applyPaddingListener(container, PaddingInsetsListener(tab))
    }

    fun setExchangeCardVisible(visible: Boolean) {
        view?.findViewById<View>(R.id.exchangeCard)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the card for a WeChat exchange request; a tap opens the chat with its sender. */
    fun notifyWeChatExchange(message: ChatMessage) {
        val card = view?.findViewById<MaterialCardView>(R.id.exchangeCard) ?: return
        card.setOnClickListener(CardClickListener(card, card, this, message))
        setExchangeCardVisible(true)
    }
}
