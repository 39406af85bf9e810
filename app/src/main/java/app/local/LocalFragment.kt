/*
 * Builds a screen with a tabbed pager whose titles come from AppUIConfig.hostNames, a header row
 * of configurable avatar cards, an optional announcement card, a draggable ad banner, a looping
 * broadcast list and floating buttons whose presence depends on LoginManager's gender flags and
 * ConfigManager.isExtraFlagOne. Configuration arrives through LiveData observed in onViewCreated,
 * so tabs and header cards are rebuilt each time AppUIConfig emits. Looping animations, the
 * broadcast list and SVGA playback are started only while both isShown and isResumed are true.
 * onShow and onResume each start them when the other flag is already set, and onHide, onPause and
 * onDestroyView stop them. SVGA views are gathered in svgaViews so they can be resumed together
 * and released on teardown, and the nested click listeners debounce taps for 500 ms before
 * navigating.
 */
package app.local

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.util.valueIterator
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import app.auth.checkAuth
import app.broadcast.ChatTopAdapter
import app.config.ConfigManager
import app.config.HostManager
import app.launcher.BroadcastListener
import app.launcher.hasPermissions
import location.combineLiveData
import app.login.LoginManager
import app.match.BgMatchHolder
import app.route.AppUIConfig
import app.navigation.router
import app.storage.userStore
import app.ui.base.BaseWindowFragment
import app.userdetail.AppBarOffsetListener
import app.util.loadAsset
import app.util.loadUrl
import app.util.logTag
import app.util.parseColor
import cn.jalvatra.android.MainActivity
import cn.jalvatra.android.R
import cn.jalvatra.android.config.AnnouncementItem
import cn.jalvatra.android.widget.DraggableImageView
import cn.jalvatra.android.widget.FloatFabView
import cn.jalvatra.android.widget.MovePerceptionConstraintView
import cn.jalvatra.android.widget.broadcast.ListView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.flyco.tablayout.SlidingTabLayout2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pager.ListTitleFragmentAdapter
import pb.base.LedBroadcastMessage
import pb.group.PartyBroadcast
import subrouter.BroadcastRegistry
import com.blankj.utilcode.util.SizeUtils

/**
 * Receives both broadcast kinds, but only LED broadcasts have an effect; party broadcasts are
 * accepted and do nothing.
 */
class LocalFragment :
    BaseWindowFragment(),
    BroadcastListener,
    BroadcastRegistry.BroadcastListener {
    override val layoutId: Int = R.layout.fragment_local_new

    /**
     * Replaced on every emission of AppUIConfig.hostNames, and cleared in onDestroyView together
     * with the ViewPager2 adapter.
     */
    private var pagerAdapter: ListTitleFragmentAdapter? = null

    /**
     * Set true only in onViewCreated for male users without the extra flag; the scroll listener
     * hides and shows the call fab only when this is set.
     */
    private var callFabShown: Boolean = false

    /**
     * Set true only for non-male users without the extra flag; gates the fade in and out of tv_top
     * in the scroll listener.
     */
    private var topFabEnabled: Boolean = false

    /**
     * Holds the current tv_top fade so a new fade can stop it first; otherwise a fade-in and a
     * fade-out started in quick succession would run on the same view at once.
     */
    private var topFabAnim: YoYo.YoYoString? = null

    /**
     * Pulse on iv_pulse, started by startPulse and stopped on hide, pause and view destruction;
     * bannerAnim is the ad banner's shake and is replaced each time a new ad image arrives.
     */
    private var pulseAnim: YoYo.YoYoString? = null
    private var bannerAnim: YoYo.YoYoString? = null

    /**
     * Non-null only when the girl arrival view was inflated in onViewCreated; onLedBroadcast and
     * startBroadcastLoop do nothing without it.
     */
    private var listAdapter: ChatTopAdapter? = null

    /**
     * The two gates for playback: animations and the broadcast list need both true. isShown
     * follows onShow/onHide and isResumed follows onResume/onPause, so either order of these calls
     * ends in the same state.
     */
    private var isShown: Boolean = false
    private var isResumed: Boolean = false

    // 由 AppBarOffsetListener 更新；为 MODE_TOP 时恢复页面保持折叠
    @JvmField
    var mode: Int = MODE_CONTENT
    /**
     * Keys differ by source: header cover SVGAs are stored under their hashCode and the girl
     * arrival avatar under its view id. The header rebuild removes by hashCode, matching the key
     * used when the cover was put.
     */
    private val svgaViews = SparseArray<SVGAImageView>()
    /** The page's SVGA views, keyed as registered (see svgaViews); the header fab adds its own. */
    internal val viewCache: SparseArray<SVGAImageView> get() = svgaViews
    /**
     * The same instance is added in onViewCreated and removed in onDestroyView, since removal
     * needs this exact reference. It receives the value of mode at construction time, which is
     * MODE_CONTENT.
     */
    private val appBarOffsetListener = AppBarOffsetListener(this, mode)

    /**
     * One entry per child of fl_businessContainer started by startBounceAnims; stopAnimations
     * stops every entry and empties the list.
     */
    private val bounceAnims = mutableListOf<YoYo.YoYoString>()

    /**
     * Restarts the broadcast list only when the adapter exists and the page is both resumed and
     * shown; a broadcast arriving while hidden or paused triggers nothing here.
     */
    override fun onLedBroadcast(message: LedBroadcastMessage) {
        if (listAdapter != null) {
            if (isResumed && isShown) {
                startBroadcastLoop()
            }
        }
    }

    /**
     * The gates and the adapter are checked again inside the delayed block, because the page may
     * have been hidden or paused during the delay. This method is also the adapter's onFinish, so
     * each finished pass starts the next one while the page stays visible.
     */
    private fun startBroadcastLoop() {
        launchDelayed {
            if (isResumed && isShown) {
                if (listAdapter != null) {
                    view?.findViewById<ListView>(R.id.lv_broadcast)?.start()
                }
            }
        }
    }

    override fun onPartyBroadcast(broadcast: PartyBroadcast) {
    }

    // 开始闪烁动画
    private fun startPulse() {
        // 使用Tada动画实现闪烁效果
        val ivPulse = view?.findViewById<ImageView>(R.id.iv_pulse)
        // Runs only when iv_pulse exists; each call assigns pulseAnim a new infinitely repeating
        // Tada that begins after a 2000 ms delay and takes 2000 ms per cycle.
        if (ivPulse != null) {
            pulseAnim = YoYo.with(Techniques.Tada)
                .delay(2000)
                .repeat(YoYo.INFINITE)
                .duration(2000)
                .playOn(ivPulse)
        }
    }

    // 停止所有动画并清空列表
    private fun stopAnimations() {
        bounceAnims.forEach { it.stop() }
        bounceAnims.clear()
    }

    // 开始动画
    private fun startBounceAnims() {
        // Returns early if either gate is off, since this runs one second after being scheduled
        // and the page may have left view by then.
        if (!isResumed || !isShown) return
        val group = view?.findViewById<FrameLayout>(R.id.fl_businessContainer)
        // Every child present in the container at this moment gets its own infinite 1.5 s bounce;
        // children added later are not animated until the next call.
        group?.children?.forEach { view ->
            // 使用 Bounce 动画
            val anim = YoYo.with(Techniques.Bounce)
                .repeat(YoYo.INFINITE) // 无限循环
                .duration(1500) // 循环一次 1.5 秒
                .playOn(view) // 使用 .playOn() 并获取返回值

            // 将动画添加到管理集合中
            bounceAnims.add(anim)
        }
    }

    /**
     * Starts playback only if already resumed; otherwise onResume does the same work once
     * isResumed becomes true.
     */
    override fun onShow() {
        val tag = logTag(this)
        if (com.google.gson.internal.g_2.b) {
            Log.d(tag, "onShow ->")
        }
        isShown = true
        if (isResumed) {
            startPulse()
            startBroadcastLoop()
            // 在显示时启动轻微跳动动画
            ioScope.launch(delay = 1000) {
                startBounceAnims()
            }
            // Null entries are skipped, and SVGA views already animating are left alone; only the
            // others are passed to e().
            svgaViews.valueIterator().forEach {
                if (it != null) {
                    if (!it.isAnimating) {
                        it.e()
                    }
                }
            }
        }
    }

    /**
     * Stops the pulse, the broadcast list and the bounce animations; SVGA views and the banner
     * shake are not touched here.
     */
    override fun onHide() {
        val tag = logTag(this)
        if (com.google.gson.internal.g_2.b) {
            Log.d(tag, "onHide ->")
        }
        isShown = false
        pulseAnim?.stop()
        view?.findViewById<ListView>(R.id.lv_broadcast)?.stop()
        stopAnimations()
    }

    /**
     * Undoes the MainActivity callback added in onResume and the listeners set in onViewCreated,
     * releases the stored SVGA views, and drops the pager adapter from both ViewPager2 and the
     * field so neither outlives the view.
     */
    override fun onDestroyView() {
        (activity as MainActivity).callbacks.remove(this)
        view?.findViewById<ListView>(R.id.lv_broadcast)?.stop()
        view?.findViewById<MovePerceptionConstraintView>(R.id.moveParent)?.moveEventListener =
            null
        stopAnimations()
        // d() runs on each stored view before svgaViews.clear(), because after clearing the views
        // are no longer reachable through the array.
        svgaViews.valueIterator().forEach { it?.d() }
        view?.findViewById<AppBarLayout>(R.id.appBarLayout)?.apply {
            removeOnOffsetChangedListener(appBarOffsetListener)
        }
        svgaViews.clear()
        bannerAnim?.stop()
        bannerAnim = null
        this.view?.findViewById<ViewPager2>(R.id.viewpager)?.apply {
            adapter = null
        }
        pagerAdapter = null
        topFabAnim?.stop()
        topFabAnim = null
        pulseAnim?.stop()
        pulseAnim = null
        super.onDestroyView()
    }

    /**
     * Mirror of onHide for the resumed gate; clearing isResumed makes delayed blocks scheduled
     * earlier see the page as paused when they run.
     */
    override fun onPause() {
        super.onPause()
        val tag = logTag(this)
        if (com.google.gson.internal.g_2.b) {
            Log.d(tag, "onPause ->")
        }
        isResumed = false
        pulseAnim?.stop()
        view?.findViewById<ListView>(R.id.lv_broadcast)?.stop()
        stopAnimations()
    }

    /**
     * Registers this fragment with MainActivity on every resume and, if already shown, restarts
     * pulse, broadcast list, bounces and SVGA playback.
     */
    override fun onResume() {
        super.onResume()
        val tag = logTag(this)
        if (com.google.gson.internal.g_2.b) {
            Log.d(tag, "onResume ->")
        }
        (activity as MainActivity).addCallback(this)
        isResumed = true
        if (isShown) {
            startPulse()
            startBroadcastLoop()

            // Restores the app bar without animation: MODE_TOP keeps it collapsed, any other mode
            // expands it, and passing false applies the state at once instead of visibly
            // scrolling.
            when (mode) {
                MODE_TOP -> {
                    view?.findViewById<AppBarLayout>(R.id.appBarLayout)?.apply {
                        setExpanded(false, false)
                    }
                }

                else -> {
                    view?.findViewById<AppBarLayout>(R.id.appBarLayout)?.apply {
                        setExpanded(true, false)
                    }
                }
            }

            ioScope.launch(delay = 1000) {
                startBounceAnims()
            }
            svgaViews.valueIterator().forEach {
                if (it != null) {
                    if (!it.isAnimating) {
                        it.e()
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first announcement item is used; the card is hidden when the config, its item
        // list or the list's contents are missing.
        val announcement = ConfigManager.announcements?.items?.firstOrNull()
        if (announcement != null) {
            view.findViewById<MaterialCardView>(R.id.announcement).visibility = View.VISIBLE
            view.findViewById<MaterialCardView>(R.id.announcement)?.let {
                it.setOnClickListener(
                    AnnouncementClickListener(it, it, this, announcement),
                )
            }
        } else {
            view.findViewById<MaterialCardView>(R.id.announcement).visibility = View.GONE
        }
        view.findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(appBarOffsetListener)
        // 大厅列表tabs
        // 订阅 Tabs 数据
        AppUIConfig.hostNames.observe(viewLifecycleOwner) { titles ->
            pagerAdapter =
                if (LoginManager.isMale || ConfigManager.isExtraFlagOne) {
                    // Male users and the extra flag get NearbyPagerAdapter, everyone else
                    // FeedPagerAdapter. A new adapter is built for every title list, so the pager
                    // is reset on each emission.
                    NearbyPagerAdapter(this, titles)
                } else {
                    FeedPagerAdapter(this, titles)
                }
            view.findViewById<ViewPager2>(R.id.viewpager).adapter = pagerAdapter
            // The tab layout is given the same pager and the new titles only after the adapter has
            // been set.
            view.findViewById<SlidingTabLayout2>(R.id.tab_layout).m(
                view.findViewById<ViewPager2>(R.id.viewpager),
                titles,
            )
        }
        val boolLiveData = BgMatchHolder.isMatchingState

        // The header row depends on both the configured items and the matching state, so the two
        // LiveData are combined into a Pair and the row is rebuilt whenever either changes.
        AppUIConfig.headerItems.combineLiveData(
            boolLiveData,
        ) {
                first,
                second,
            ->
            Pair(first, second)
        }.observe(viewLifecycleOwner) { (list, matching) ->
            val isMating = matching ?: false
            // A null matching state counts as not matching and a null list as empty, which hides
            // the whole row.
            val listTypes = list ?: emptyList()
            if (listTypes.isEmpty()) {
                // 配置为空,不显示
                view.findViewById<LinearLayout>(R.id.ll_avatar)?.visibility = View.GONE
            } else {
                view.findViewById<LinearLayout>(R.id.ll_avatar)?.visibility = View.VISIBLE
                // Before the old cards are removed, each cover SVGA is released and dropped from
                // svgaViews by hashCode; otherwise onShow and onResume would keep reaching
                // detached views.
                view.findViewById<LinearLayout>(R.id.ll_avatar)?.children?.forEach { child ->
                    child.findViewById<SVGAImageView?>(R.id.puppetSVGA)?.let { svga ->
                        svga.d()
                        svgaViews.remove(svga.hashCode())
                    }
                }
                view.findViewById<LinearLayout>(R.id.ll_avatar)?.removeAllViews()
                // The float views are cleared as well, since they are added again below for the
                // new items.
                view.findViewById<FrameLayout>(R.id.fl_businessContainer)?.removeAllViews()
                // Read once per rebuild and combined with isMating to decide which card shows the
                // matching text.
                val matchType = BgMatchHolder.matchType
                // 遍历配置列表
                listTypes.forEachIndexed { _, item ->
                    val avatarView = LayoutInflater.from(requireContext())
                        .inflate(
                            R.layout.item_local_avatar,
                            view.findViewById<LinearLayout>(R.id.ll_avatar),
                            false
                        )
                    // 获取视图引用
                    val portraitImg = avatarView.findViewById<ImageView>(R.id.iv_portraitImg)
                    val coverSvgaImage = avatarView.findViewById<SVGAImageView>(R.id.puppetSVGA)
                    val coverImage = avatarView.findViewById<ImageView>(R.id.iv_puppetImg)
                    val name = avatarView.findViewById<TextView>(R.id.tv_name)
                    val id = avatarView.findViewById<TextView>(R.id.tv_id)
                    val pretender = avatarView.findViewById<View>(R.id.iv_pretender)
                    val matchingText = avatarView.findViewById<TextView>(R.id.tv_mating)
                    val matingImg = item.cover
                    // A voice item while matchType is 1 and matching, or a video item while
                    // matchType is 3 and matching, shows only the matching text. For example a
                    // type containing "video" with matchType 1 fails both checks and falls through
                    // to the cover.
                    if (item.type.contains("voice") && matchType == 1 && isMating) {
                        // 语音匹配中
                        matchingText.visibility = View.VISIBLE
                        coverSvgaImage.visibility = View.GONE
                        coverImage.visibility = View.GONE
                    } else if (item.type.contains("video") && matchType == 3 && isMating) {
                        // 视频匹配中
                        matchingText.visibility = View.VISIBLE
                        coverSvgaImage.visibility = View.GONE
                        coverImage.visibility = View.GONE
                    } else {
                        matchingText.visibility = View.GONE
                        // 判断是否为svga格式
                        if (matingImg.endsWith("svga")) {
                            coverImage?.visibility = View.GONE
                            if (coverSvgaImage != null) {
                                coverSvgaImage.visibility = View.VISIBLE
                                coverSvgaImage.loadUrl(matingImg)
                                coverSvgaImage.setClearsAfterDetached(false)
                            }
                            if (coverSvgaImage != null) {
                                // Registered so that page show and resume can restart it and the
                                // header rebuild or teardown can release it.
                                svgaViews.put(coverSvgaImage.hashCode(), coverSvgaImage)
                            }
                        } else {
                            // 否则用普通图片加载
                            coverSvgaImage?.visibility = View.GONE
                            coverImage?.visibility = View.VISIBLE
                            Glide
                                .with(coverImage)
                                .load(item.cover)
                                .transform(
                                    // 添加变换，例如圆角
                                    CenterCrop(),
                                    RoundedCorners(SizeUtils.dp2px(4f)),
                                )
                                .into(coverImage)
                        }
                    }

                    // The portrait is loaded for every item whatever the matching state, with the
                    // same centre crop and 4 dp rounded corners as the cover.
                    Glide
                        .with(portraitImg)
                        .load(item.avatar)
                        .transform(
                            // 添加变换，例如圆角
                            CenterCrop(),
                            RoundedCorners(SizeUtils.dp2px(4f)),
                        )
                        .into(portraitImg)
                    name.text = item.title
                    name.setTextColor(parseColor(item.titleColor, "#000000"))
                    id.text = item.subTitle
                    id.setTextColor(parseColor(item.subTitleColor, "#999999"))
                    // -1 is MATCH_PARENT for both sides and weight is 1, so the cards share the
                    // row's space equally, each with a 4 dp margin on all sides.
                    avatarView.layoutParams =
                        LinearLayout.LayoutParams(-1, -1, 1f).apply {
                            setMargins(
                                SizeUtils.dp2px(4f),
                                SizeUtils.dp2px(4f),
                                SizeUtils.dp2px(4f),
                                SizeUtils.dp2px(4f),
                            )
                        }
                    // Clicks are taken by the iv_pretender view inside the card rather than by the
                    // card itself.
                    if (pretender != null) {
                        pretender.setOnClickListener(
                            HeaderItemClickListener(
                                pretender,
                                pretender,
                                this,
                                item,
                            ),
                        )
                    }
                    view.findViewById<LinearLayout>(R.id.ll_avatar)?.addView(avatarView)
                    // Float views are added only for male users and only when there is a top image
                    // or text to show.
                    val floatView = item.floatView
                    if (floatView != null) {
                        if (LoginManager.isMale) {
                            val fl = view.findViewById<FrameLayout>(R.id.fl_businessContainer)
                            if (fl != null && (floatView.topImage.isNotEmpty() || floatView.content.isNotEmpty())) {
                                val favorView =
                                    layoutInflater.inflate(
                                        R.layout.item_business_favour,
                                        fl,
                                        false,
                                    )
                                val topImage = favorView.findViewById<ImageView>(R.id.iv_star)
                                val contentTv = favorView.findViewById<TextView>(com.mobile.auth.R.id.content)
                                // The star image is hidden when topImage is empty, so a text-only
                                // float view still renders.
                                topImage.visibility = if (floatView.topImage.isNotEmpty()) View.VISIBLE else View.GONE
                                if (floatView.topImage.isNotEmpty()) {
                                    Glide.with(topImage).load(floatView.topImage).into(topImage)
                                }
                                contentTv.text = HtmlCompat.fromHtml(floatView.content, 63)

                                // Measuring with 0 for both specs means an unspecified size, so
                                // measuredWidth is the view's natural width before layout; that
                                // width, the float view and its container are handed to
                                // CenteredLayoutListener on the avatar card.
                                favorView.measure(0, 0)  // 测量自身
                                val itemWidth = favorView.measuredWidth
                                avatarView.addOnLayoutChangeListener(
                                    CenteredLayoutListener(itemWidth, favorView, fl),
                                )
                            }
                        }
                    }
                }
            }
        }

        AppUIConfig.homeAd
            .observe(viewLifecycleOwner) {
                // Ads that are null or have a blank image are ignored, leaving any banner already
                // shown as it was.
                if (it == null) {
                    return@observe
                } else {
                    if (it.image.isBlank()) {
                        return@observe
                    }
                }
                // A ViewStub has a parent only until it is inflated, so the banner stub is
                // inflated once and later emissions reuse the inflated view.
                if (view.findViewById<ViewStub?>(R.id.vs_draggableImageView)?.let { stub ->
                        stub.parent != null
                    } == true
                ) {
                    view.findViewById<ViewStub?>(R.id.vs_draggableImageView)?.inflate()
                }
                val dragView = view.findViewById<DraggableImageView?>(R.id.draggableImageView)
                if (dragView != null) {
                    Glide.with(dragView).load(it.image).into(dragView)
                    // 下面是晃动动画
                    bannerAnim?.stop()
                    bannerAnim = null
                    bannerAnim = AppUIConfig.startTada(dragView)
                    dragView.setOnClickListener(
                        AdsClickListener(dragView, dragView, this, it),
                    )
                }
            }
        // 滚动监听
        view.findViewById<MovePerceptionConstraintView>(R.id.moveParent).moveEventListener = { isMove ->
            if (isMove) {
                // While moving, the fabs are hidden only in MODE_TOP; when movement stops they are
                // shown again in any mode. callFabShown and topFabEnabled keep a fab untouched on
                // setups where it was never enabled.
                if (mode == MODE_TOP) {
                    if (callFabShown) {
                        view.findViewById<FloatFabView>(R.id.callFabView)?.hide()
                    }
                    if (topFabEnabled) {
                        // The fade-out sets tv_top to GONE when it ends, while the fade-in below
                        // sets VISIBLE when it starts, so the view stays visible for the whole
                        // fade-in.
                        topFabAnim?.stop()
                        view.findViewById<View?>(R.id.tv_top)?.let { fab ->
                            topFabAnim =
                                YoYo
                                    .with(Techniques.FadeOutRight)
                                    .onEnd { fab.visibility = View.GONE }
                                    .repeat(0)
                                    .duration(200)
                                    .playOn(fab)
                        }
                    }
                }
            } else {
                if (callFabShown) {
                    view.findViewById<FloatFabView>(R.id.callFabView)?.show()
                }

                if (topFabEnabled) {
                    topFabAnim?.stop()
                    view.findViewById<View?>(R.id.tv_top)?.let { fab ->
                        topFabAnim =
                            YoYo
                                .with(Techniques.FadeInRight)
                                .onStart {
                                    fab.visibility = View.VISIBLE
                                }.repeat(0)
                                .duration(200)
                                .playOn(fab)
                    }
                }
            }
        }

        // iv_pulse is both the pulsing view and the trigger for FabClickListener.
        view.findViewById<ImageView>(R.id.iv_pulse)?.let { view ->
            view.setOnClickListener(
                FabClickListener(
                    view,
                    view,
                    this,
                ),
            )
        }
        // The girl arrival view and the broadcast list are set up only for non-female users
        // without the extra flag; listAdapter stays null otherwise.
        if (!ConfigManager.isExtraFlagOne) {
            if (!LoginManager.isFemale) {
                view.findViewById<ViewStub>(R.id.gril_view).inflate()
                view.findViewById<SVGAImageView?>(R.id.girl_arrival_avatar)?.apply {
                    loadAsset("flower_dance.svga")
                }
                view.findViewById<SVGAImageView?>(R.id.girl_arrival_avatar)?.let {
                    // Stored under its view id rather than hashCode, so the header rebuild, which
                    // removes by hashCode, leaves it in place.
                    svgaViews.put(it.id, it)
                }

                // onFinish calls startBroadcastLoop, which is what keeps the list cycling while
                // the page is shown and resumed.
                listAdapter =
                    ChatTopAdapter().apply {
                        itemProvider = HostHelloSuspend
                        onFinish = {
                            startBroadcastLoop()
                        }
                        onItemClick = KeywordModelListener(this@LocalFragment)
                    }
                view.findViewById<ListView?>(R.id.lv_broadcast)?.run {
                    setAdapter(listAdapter)
                    setNoticeBlock(LockScreenTextUpdater(this))
                    setOnNoDataBlock { ListRefresher(this).invoke() }
                }
            }
        }

        // Male users get the call fab unless the extra flag is set; others get the tv_top fab.
        // These two branches are the only places that set callFabShown and topFabEnabled.
        if (LoginManager.isMale) {
            view.findViewById<FloatFabView>(R.id.callFabView).visibility =
                if (ConfigManager.isExtraFlagOne) View.GONE else View.VISIBLE
            if (!ConfigManager.isExtraFlagOne) {
                callFabShown = true
                // Passes the last known layout's index items, or null when none is cached, to
                // HeaderVisibilityUpdater once at view creation.
                HeaderVisibilityUpdater(this).invoke(
                    AppUIConfig.lastLayout?.index?.items,
                )
            }
            view.findViewById<View>(R.id.tv_top)?.visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.tv_top)?.visibility =
                if (ConfigManager.isExtraFlagOne) View.GONE else View.VISIBLE
            if (!ConfigManager.isExtraFlagOne) {
                topFabEnabled = true
                // 置顶悬浮按钮
                view.findViewById<ImageView>(R.id.iv_top_icon)?.let { topFab ->
                    topFab.setOnClickListener(
                        TopIconClickListener(
                            topFab,
                            topFab,
                            this,
                        ),
                    )
                }
                // 置顶悬浮按钮
                view.findViewById<ImageView>(R.id.iv_top)?.let { topFab ->
                    topFab.setOnClickListener(
                        TopFabClickListener(
                            topFab,
                            topFab,
                            this,
                        ),
                    )
                }
            }
            view.findViewById<FloatFabView>(R.id.callFabView)?.visibility = View.GONE
        }
    }

    /**
     * Runs block at once when both location permissions are granted. Otherwise the location prompt
     * opens at most once per 24 hours per user and block runs directly in between; with no user id
     * the prompt never opens.
     */
    fun requestLocation(block: (() -> Unit)) {
        val permissions =
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        if (requireContext().hasPermissions(permissions)) {
            block()
            return
        }
        // Example: a prompt shown 3 hours ago gives distance 10,800,000 ms, minus 86,400,000 is
        // negative, so false and block runs without a prompt; 25 hours ago gives 90,000,000 minus
        // 86,400,000 = 3,600,000, so true. A stored 0 means never shown.
        val needShow1day: Boolean =
            LoginManager.userId?.let { id ->
                val timestamp = userStore(id).getLong("refresh_location_alert_show_time", 0L)
                if (timestamp > 0L) {
                    val distance = System.currentTimeMillis() - timestamp
                    if (distance - 1000 * 60 * 60 * 24 < 0) {
                        // 时间小于1天,不显示
                        false
                    } else {
                        true
                    }
                } else {
                    true
                }
            } ?: false
        if (!needShow1day) {
            block()
            return
        }
        // Here block is not run directly; LocationCallback runs it after the prompt returns.
        router().navigateForResult(
            "locationRequest",
            callback =
                LocationCallback(block),
        )
    }

    /**
     * Records the prompt time for the current user before running block, whatever result the
     * prompt returns; requestLocation's 24-hour check reads that stored time.
     */
    private class LocationCallback(val block: (() -> Unit)?) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            LoginManager.userId?.let { userId ->
                userStore(userId)
                    .putLong(
                        "refresh_location_alert_show_time",
                        System.currentTimeMillis(),
                    )
            }
            block?.invoke()
        }
    }

    /**
     * Disables clicks on the card, navigates to the web route with the item's url, and re-enables
     * clicks after 500 ms so repeated taps inside that window are not treated as clicks.
     */
    private class AnnouncementClickListener(val clickedView: View, val otherView: View, val fragment: LocalFragment, val item: AnnouncementItem) : View.OnClickListener {
        override fun onClick(p1: View?) {
            clickedView.isClickable = false
            MainScope().launch {
                otherView.run {
                    router().navigate("web", mapOf("url" to item.url))
                }
            }
            clickedView.postDelayed({ clickedView.isClickable = true }, 500)
        }
    }

    private class FabClickListener(
        val clickedView: View,
        val otherView: View,
        val fragment: LocalFragment,
    ) : View.OnClickListener {
        /**
         * Builds the task page URL carrying the session id and hands the navigation to checkAuth
         * together with the host activity; the tap is debounced for 500 ms like the announcement
         * card.
         */
        override fun onClick(p1: View?) {
            clickedView.isClickable = false
            MainScope().launch {
                otherView.run {
                    val suspendAction: suspend () -> Unit = {
                        val baseUrl: String = HostManager.apiHost
                        val path = buildString {
                            // Ensures exactly one slash between host and path: a host not ending
                            // in / gets one appended, a host already ending in / is used as is.
                            append(if (!baseUrl.endsWith("/")) "$baseUrl/" else baseUrl)
                            append("playground/task/tasks_page?sid=")
                            append(LoginManager.sessionId)
                        }
                        router().navigate("web", mapOf("url" to path, "debug" to false))
                    }
                    // 检测有无权限
                    checkAuth(
                        fragment.requireActivity(),
                        35,
                        suspendAction,
                    )
                }
            }
            clickedView.postDelayed({ clickedView.isClickable = true }, 500)
        }
    }

    /**
     * MODE_CONTENT is the starting value of mode; MODE_TOP is the value checked by onResume and
     * the scroll listener.
     */
    companion object {
        private const val MODE_CONTENT = 1
        private const val MODE_TOP = 2

        // Read by the Java helpers of this tab (the static access that loads this class).
        const val DEFAULT_FLAG = 0
    }
}
