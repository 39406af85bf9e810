/*
 * Hosts a two-tab chat screen: a view pager holding a list page and a friend page, a sliding tab
 * strip, an optional draggable ad image fed by AppUIConfig.chatAd, and a call-record button.
 * onViewCreated builds the adapter that showStacks and onDestroyView later reach through
 * pagerAdapter. onShow and onHide post a ChildFragmentRefresher with true or false, and onShow may
 * also open a notification prompt once a day. showStacks picks a tab from the first route entry
 * and forwards the rest to the visible child.
 */
package app.chat

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPagerFixed
import app.holder.ListenerHolder
import app.login.LoginManager
import app.navigation.ModalRouter
import app.navigation.StackEntry
import app.notice4.NoticeHelper
import app.permission.AppUiUtils
import app.route.AppUIConfig
import app.storage.MmkvStore
import app.ui.base.BaseWindowFragment
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.R
import cn.jalvatra.android.widget.DraggableImageView
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.YoYo
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.button.MaterialButton
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import pager.ResourceTabPagerAdapter
import subrouter.BroadcastRegistry

open class ChatPage : BaseWindowFragment(),
    BroadcastRegistry.BroadcastListener,
    BroadcastRegistry,
    AndroidExtensionsBase {
    /**
     * Position 0 gives ChatListPage and every other position gives ChatFriendPage; the page count
     * is the length of tabTitles, so the two stay in step only while it holds two ids.
     */
    class ChatPagerAdapter(
        context: Context,
        manager: FragmentManager,
    ) :
        ResourceTabPagerAdapter(context, manager) {
        private val tabTitles = arrayOf(R.string.title_privacy_agreement, R.string.vip_capability_chat)

        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                ChatListPage()
            } else {
                ChatFriendPage()
            }
        }

        override fun getTitleResIds(): Array<Int> {
            return this.tabTitles
        }

        /** One page per tab title. */
        override fun getCount(): Int = getTitleResIds().size
    }

    val viewFinder = AndroidExtensionsImpl()
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, i: Int): T? {
        return viewFinder.findViewByIdCached<T>(owner, i)
    }
    /**
     * Short alias for findViewByIdCached used throughout this class; the result may be null, so
     * callers use ?: or !!.
     */
    fun <T : View> F(owner: AndroidExtensionsBase, i: Int): T? = findViewByIdCached<T>(owner, i)

    /** The cached lookup under the name the Java helpers (ChildFragmentRefresher) call. */
    fun <T : View> findView(owner: AndroidExtensionsBase, id: Int): T? = findViewByIdCached<T>(owner, id)

    override val layoutId: Int
        get() = R.layout.window_mail_page
    /**
     * Set in onViewCreated and cleared in onDestroyView; showStacks reads its currentFragment, so
     * it is null outside the view's lifetime.
     */
    var pagerAdapter: ResourceTabPagerAdapter? = null
    /**
     * Open so a subclass can supply other tabs; onViewCreated takes both the pages and the titles
     * from whatever this returns.
     */
    open fun createPagerAdapter(): ResourceTabPagerAdapter {
        return ChatPagerAdapter(requireContext(), childFragmentManager)
    }

    /**
     * Holds the running tada animation on the ad image, so it can be stopped before a new one
     * starts or when the view is destroyed.
     */
    var shakeAnimation: YoYo.YoYoString? = null
    /**
     * Does nothing if the layout has no button_add_record; otherwise each tap opens the callRecord
     * route and ignores further taps for 500 ms.
     */
    open fun initCallRecordButton() {
        val button = F<MaterialButton>(this, R.id.button_add_record) ?: return
        button.setOnClickListener {
            button.isClickable = false
            MainScope().launch {
                ModalRouter.getInstance().pushRoute("callRecord", null, null, null)
            }

            button.postDelayed({
                button.isClickable = true
            }, 500)
        }
    }

    override fun onShow() {
        val tag = AppUiUtils.getFragmentSimpleName(this)
        if (com.google.gson.internal.g_2.b) {
            Log.d(tag, "-> onShow")
        }
        // Runs only while the page is resumed and waits 200 ms first; the prompt is considered
        // only when notifications cannot be posted and a user is logged in.
        lifecycleScope.launchWhenResumed {
            delay(200L)
            val context = requireContext()
            if (!NoticeHelper.canPostNotifications(context)) {
                val userId = LoginManager.userId
                // Offer the notification prompt at most once a day per logged-in user.
                var shouldShow = false
                if (userId != null) {
                    val openNoticeTime = MmkvStore.getInstance(userId).getLong("open_notice", -1)
                    ListenerHolder.provider.onStart()
                    // Example: a prompt stored at time t is due again once now minus t exceeds
                    // 86400000 ms (24 hours); -1 means it was never shown.
                    shouldShow = openNoticeTime == -1L || System.currentTimeMillis() - openNoticeTime > 86400000
                }
                if (shouldShow) {
                    val loginId = LoginManager.userId
                    if (loginId != null) {
                        // The timestamp is written before the route opens, so the next check
                        // counts from this showing whatever the user answers.
                        MmkvStore.getInstance(loginId).putLong(
                            "open_notice",
                            System.currentTimeMillis()
                        )
                    }
                    ModalRouter.getInstance().pushRouteWithCallback<Boolean?>(
                        "openNotice",
                        null, null, null,
                        ConfirmResultHandler(this@ChatPage),
                    )
                }
            }
        }
        // Child pages are told the page became visible (true); onHide posts the same refresher
        // with false.
        postDelayed(
            0L,
            ChildFragmentRefresher(this@ChatPage, true)
        )
    }

    override fun onHide() {
        val tag = AppUiUtils.getFragmentSimpleName(this)
        if (com.google.gson.internal.g_2.b) {
            Log.d(tag, "-> onHide")
        }
        postDelayed(
            0L,
            ChildFragmentRefresher(this@ChatPage, false)
        )
    }

    override fun onDestroyView() {
        // The adapter's reference to its current child is dropped and the ad animation stopped
        // before super, so neither is kept past the destroyed view.
        if (pagerAdapter != null) {
            pagerAdapter!!.currentFragment = null
        }
        this.pagerAdapter = null
        if (shakeAnimation != null) {
            shakeAnimation!!.stop()
        }
        this.shakeAnimation = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val tag = AppUiUtils.getFragmentSimpleName(this)
        if (com.google.gson.internal.g_2.b) {
            Log.d(tag, "-> onResume")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only emissions with a non-blank imageUrl change anything; null or blank values leave the
        // current ad state as it is.
        AppUIConfig.chatAd.observe(viewLifecycleOwner) { adsItem ->
            if (adsItem != null && !adsItem.imageUrl.isBlank()) {
                val stub = F<ViewStub>(this, R.id.view_ad)
                // A ViewStub is removed from its parent once inflated, so this check keeps later
                // emissions from inflating it a second time.
                if (stub != null && stub.parent != null) {
                    F<ViewStub>(this, R.id.view_ad)?.inflate()
                }

                val imageView = F<DraggableImageView>(this, R.id.image_tab)
                if (imageView == null) {
                    return@observe
                }
                Glide.with(imageView).load(adsItem.imageUrl).into(imageView)
                // Stopping the earlier animation first keeps repeated emissions from leaving two
                // tada animations running on the same image.
                if (shakeAnimation != null) {
                    shakeAnimation!!.stop()
                }
                shakeAnimation = null
                shakeAnimation = AppUIConfig.startTada(imageView)

                // Same 500 ms tap guard as the call-record button; the click URL comes from the
                // item of this emission.
                imageView.setOnClickListener {
                    imageView.isClickable = false
                    MainScope().launch {
                        AppUIConfig.onFabClick(activity as? MainActivity, adsItem.clickUrl)
                    }
                    imageView.postDelayed({
                        imageView.isClickable = true
                    }, 500)
                }
            }
        }
        val adapter = createPagerAdapter()
        this.pagerAdapter = adapter
        // The pager and the tab strip must exist in window_mail_page, or the !! throws.
        val pager = F<ViewPagerFixed>(this, R.id.pager)!!
        pager.setAdapter(adapter)
        val tab = F<SlidingTabLayout>(this, R.id.tab)!!
        val titleIds = adapter.getTitleResIds()
        val titles = ArrayList<String>(titleIds.size)
        for (id in titleIds) {
            titles.add(getString(id))
        }
        tab.setViewPager(pager, titles.toTypedArray())
        pager.addOnPageChangeListener(PagerPageListener(this))
        initCallRecordButton()
    }

    override fun showStacks(stacks: List<StackEntry<*>>) {
        if (stacks.isEmpty()) {
            return
        }

        val newStack = stacks.first()
        // Only the first entry selects the tab, e.g. "relation" selects index 1 (ChatFriendPage);
        // any other path throws.
        val index = when (newStack.path) {
            "messages" -> 0
            "relation" -> 1
            else -> throw IllegalArgumentException("unknown path ${newStack.path} for chat page")
        }
        F<ViewPager>(this, R.id.pager)!!.currentItem = index
        val remaining = stacks.subList(1, stacks.size)
        // The remaining entries go to the current child in a posted task after the tab switch
        // above; a child that is not a BroadcastRegistry drops them.
        postDelayed(0L) {
            val current = this.pagerAdapter?.currentFragment
            if (current is BroadcastRegistry) {
                current.showStacks(remaining)
            }
        }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
