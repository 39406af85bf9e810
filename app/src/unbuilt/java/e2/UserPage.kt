/*
 * Shows one user's profile page. onCreate passes the fragment arguments to UserPageViewModel.
 * onViewCreated then builds the header, album, tab pager and action bar by observing the view
 * model's LiveData (userInfo, photos, likeCount, liked, isFollowed) and AppUIConfig.homeAd. Which
 * action-bar stub gets inflated depends on the logged-in user's sex. Popup menu choices come back
 * as integer codes that handleAction turns into calls, routes or block changes. Lifecycle hooks
 * tear things down in order: onPause releases audio and clears the gift queue, onStop cancels the
 * pending load job, and onDestroyView detaches adapters and listeners.
 */
package e2

import app.config.AppConfig
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPagerFixed
import androidx.viewpager2.widget.ViewPager2
import app.login.LoginManager
import app.chat2.ChatRepo
import cn.jalvatra.android.R
import cn.jalvatra.android.api.user.PhotoInfo
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.config.GiftSpec
import cn.jalvatra.android.features.detail.UserDetailResp
import cn.jalvatra.android.features.detail.album.UserAlbumController
import cn.jalvatra.android.widget.DoubleHitView
import cn.jalvatra.android.widget.DraggableImageView
import cn.jalvatra.android.widget.SexAndAgeTagView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.YoYo
import com.flyco.tablayout.SlidingTabLayout2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import app.gift.panel.GiftCanvas
import app.navigation.micRecorder
import app.dialog.blockOrUnblockUser
import app.ui.base.BaseWindowFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import chat.session.GiftQueue
import app.view2.ViewLookup
import app.view2.ViewLookupDelegate
import app.voice.AudioPlayer
import app.ui4.applyPaddingListener
import app.ui4.fadeOutDefault
import app.auth.launchCall
import app.route.AppUIConfig

class UserPage : BaseWindowFragment(), ViewLookup {
    private val layoutResId = R.layout.activity_user_detail
    /**
     * Uses requireArguments, so a missing bundle throws; getUserInfo also applies !! to the
     * parcel, so a missing "userInfo" entry fails the first time onCreate reads it.
     */
    private val userInfoLazy = lazy { requireArguments().getParcelable<UserInfo>("userInfo") }
    /**
     * Reads arguments with a safe call, so with no bundle or no "userDetail" entry this yields
     * null and the view model receives null.
     */
    private val userDetailLazy = lazy { arguments?.getParcelable<UserDetailResp>("userDetail") }
    /**
     * Falls back to the empty string when "source" is absent, but still throws if the fragment has
     * no arguments at all.
     */
    private val sourceLazy = lazy { requireArguments().getString("source") ?: "" }

    private val userViewModel by viewModels<UserPageViewModel>()
    private val albumViewModel by viewModels<AlbumViewModel>()

    /**
     * Only onResume reads this. At value 2 the toolbar is made visible but fully transparent, and
     * the app bar is collapsed without animation.
     */
    private var tabState = 1

    /**
     * Kept as a single field so the same instance can be removed and re-added in the photos
     * observer and removed again in onDestroyView. Only onPageSelected does work: it forwards the
     * header photo index to the album view model.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            albumViewModel.selectAlbum(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) = Unit
        override fun onPageScrollStateChanged(state: Int) = Unit
    }

    /**
     * Backs findView, so every view lookup in this class goes through this delegate.
     */
    private val pageOwnerDelegate = ViewLookupDelegate()

    /**
     * Created in onViewCreated and null before that, so every use is null-safe.
     */
    private var contentLoader: GiftQueue? = null

    /**
     * Filled in when the gift queue reports its canvas is ready.
     */
    private var actionCallback: GiftCanvas.GiftSendEvent? = null

    /**
     * Holds the tada animation on the ad image so it can be stopped before a new one starts and
     * again when the view is destroyed.
     */
    private var pulseAnimation: YoYo.YoYoString? = null

    /**
     * Assigned only inside the photos observer, and only when the header pager exists, which is
     * why onDestroyView checks isInitialized first.
     */
    private lateinit var albumController: UserAlbumController

    /**
     * Keeps the most recent action popup so clearHistory can dismiss it before the page closes.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Handed to dismissPage when the page is closed through clearHistory.
     */
    var pageResult: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts loading before the view exists, so the LiveData observed in onViewCreated may
        // already hold values when observation begins.
        userViewModel.initData(getUserInfo().id, userDetail, source)
    }

    override fun clearHistory() {
        // The popup is dismissed first so it does not stay on screen after the page is gone.
        popupWindow?.dismiss()
        dismissPage(pageResult)
    }

    override fun getLayoutId(): Int = layoutResId

    /**
     * Set only when the price and flag checks near the end of onViewCreated pass; cancelled and
     * cleared in onStop.
     */
    private var loadJob: Job? = null

    override fun onDestroyView() {
        pulseAnimation?.stop()
        pulseAnimation = null
        // Adapters, the page listener and the album click callbacks are detached so they stop
        // referencing views from the hierarchy being destroyed.
        findView<EpoxyRecyclerView>(this, R.id.user_detail_album_recycler)?.adapter = null
        findView<ViewPager2>(this, R.id.pager)?.adapter = null
        findView<ViewPagerFixed>(this, R.id.view_pager)?.let { pager ->
            pager.removeOnPageChangeListener(pageChangeListener)
        }
        if (::albumController.isInitialized) {
            albumController.setOnImageClick(null)
            albumController.setOnAddBtnClick(null)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        AudioPlayer.release()
        // Resets the header background to the default drawable while the page is paused.
        findView<ImageView>(this, R.id.user_detail_top_bg)?.setImageResource(R.drawable.default_photo_bg)

        // Clearing the gift queue runs inside launchSafely because clearQueue is called from a
        // coroutine block.
        launchSafely {
            contentLoader?.clearQueue()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (tabState == 2) {
            findView<MaterialToolbar>(this, R.id.toolbar)?.apply {
                visibility = View.VISIBLE
                alpha = 0f
            }
            findView<AppBarLayout>(this, R.id.app_bar)?.setExpanded(false, false)
        }
    }

    override fun onStop() {
        hideOverlay()
        loadJob?.cancel()
        loadJob = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root view keeps its left, right and bottom padding, its top padding is forced to
        // zero, and the insets are returned unchanged for other views to use.
        val paddedView = findView<FrameLayout>(this, R.id.rootView)!!
        paddedView.applyPaddingListener { v, insets, _ ->
            v.setPadding(v.paddingLeft, 0, v.paddingRight, v.paddingBottom)
            insets
        }

        // A new gift queue is created for each view.
        contentLoader = GiftQueue()
        contentLoader?.onGiftPlay = {
        }
        contentLoader?.onVisibilityChanged = { _ ->
        }

        contentLoader?.onGiftCanvasReady = { giftView ->
            actionCallback = giftView
        }

        findView<DoubleHitView>(this, R.id.doubleHitView)!!.setOnClickListener {
        }

        findView<MaterialToolbar>(this, R.id.toolbar)!!.setNavigationOnClickListener {
        }

        findView<MaterialToolbar>(this, R.id.toolbar)!!.setOnMenuItemClickListener {
            false
        }

        // Each tap disables the button for 500 ms to swallow repeated clicks
        findView<ImageView>(this, R.id.moreImage)?.setOnClickListener {
            it.isClickable = false
            MainScope().launch {
                showActionPopup()
            }
            it.postDelayed({ it.isClickable = true }, 500)
        }

        // Same 500 ms click guard as the more button, but this one closes the page through
        // clearHistory.
        findView<ImageView>(this, R.id.closeImage)?.setOnClickListener {
            it.isClickable = false
            MainScope().launch {
                clearHistory()
            }
            it.postDelayed({ it.isClickable = true }, 500)
        }

        findView<AppBarLayout>(this, R.id.app_bar)!!.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, _ ->
            }
        )

        // distinctUntilChanged skips equal UserInfo emissions, so the header is not rebound and
        // the tab pager adapter is not rebuilt for repeated identical data.
        userViewModel.userInfo.distinctUntilChanged().observe(viewLifecycleOwner) {
            it?.let {
                findView<TextView>(this, R.id.userDetailNickName)!!.text = it.nickname
                findView<TextView>(this, R.id.userDetailAge)!!.text = it.age.toString()

                // The status row appears only for a male viewer. The when checks superVip first,
                // so a user flagged both superVip and vip shows the super tier.
                val male = LoginManager.isMale()
                val vip = it.isVip
                val superVip = it.isSuperVip

                findView<LinearLayout>(this, R.id.statusContainer)!!.visibility = if (male) View.VISIBLE else View.GONE

                if(male) {
                    when {
                        superVip -> {
                            findView<ImageView>(this, R.id.userDetailStatusIcon)!!.setImageResource(R.drawable.status_icon_svip)
                            findView<TextView>(this, R.id.userDetailStatusText)!!.text = getString(R.string.message_super_member)
                            findView<TextView>(this, R.id.userDetailStatusText)!!.setTextColor(Color.parseColor("#FFE120"))
                        }
                        vip -> {
                            findView<ImageView>(this, R.id.userDetailStatusIcon)!!.setImageResource(R.drawable.status_icon_vip)
                            findView<TextView>(this, R.id.userDetailStatusText)!!.text = getString(R.string.message_member)
                            findView<TextView>(this, R.id.userDetailStatusText)!!.setTextColor(Color.parseColor("#1AD36E"))
                        }
                        else -> {
                            findView<ImageView>(this, R.id.userDetailStatusIcon)!!.setImageResource(R.drawable.status_icon_vip_0)
                            findView<TextView>(this, R.id.userDetailStatusText)!!.text = getString(R.string.user_detail_not_vip)
                            findView<TextView>(this, R.id.userDetailStatusText)!!.setTextColor(Color.parseColor("#4D3F4557"))
                        }
                    }
                }

                findView<SexAndAgeTagView>(this, R.id.userDetailSexTagView)!!.setSexAndAge(it.sex, it.ageValue)

                findView<ImageView>(this, R.id.authIconImage)!!.visibility = if (it.isAuthed) View.VISIBLE else View.GONE
                findView<ImageView>(this, R.id.nameAuthIconImage)!!.visibility = if (it.isNameAuthed) View.VISIBLE else View.GONE
                findView<ImageView>(this, R.id.namePhoneIconImage)!!.visibility = if (it.isPhoneBound) View.VISIBLE else View.GONE
                findView<ImageView>(this, R.id.vipIconImageView)!!.visibility = if (it.isVipVisible) View.VISIBLE else View.GONE

                // The coin icon needs a male viewer, isCoinEnabled and isCoinVisible all at once;
                // in every other case it is gone.
                if (LoginManager.isMale() && it.isCoinEnabled) {
                    findView<ImageView>(this, R.id.coinIconImageView)!!.visibility = if (it.isCoinVisible) View.VISIBLE else View.GONE
                }else {
                    findView<ImageView>(this, R.id.coinIconImageView)!!.visibility = View.GONE
                }

                // With province null and city "X" the text is " X", whose trimmed length is 1, so
                // it is shown. With both null the text is " ", whose trimmed length is 0, so both
                // the label and its container are hidden.
                val location = "${it.province ?: ""} ${it.city ?: ""}"
                findView<TextView>(this, R.id.userDetailLocation)!!.apply {
                    text = location
                    isVisible = TextUtils.getTrimmedLength(location) > 0
                }
                findView<LinearLayout>(this, R.id.locationAndRegionContainer)!!.isVisible = TextUtils.getTrimmedLength(location) > 0
                val intro = it.intro
                findView<TextView>(this, R.id.followCount)!!.text = it.followCount.toString()

                // Hidden whenever intro is null or empty.
                findView<LinearLayout>(this, R.id.voiceIntroduceView)!!.isGone = intro.isNullOrEmpty()
                findView<LinearLayout>(this, R.id.voiceIntroduceView)?.setOnClickListener { _ ->

                }
                val fm = childFragmentManager
                // A fresh adapter is built on every distinct user emission, bound to the child
                // fragment manager and the fragment lifecycle.
                val adapter = ProfilePagerAdapter(it, this, fm, lifecycle)
                // ViewPager2's first child is its internal RecyclerView; turning off overscroll
                // there removes the edge glow. The safe cast leaves this a no-op if the child is
                // some other type.
                val rv = findView<ViewPager2>(this, R.id.pager)!!.getChildAt(0) as? RecyclerView
                rv?.overScrollMode = View.OVER_SCROLL_NEVER
                findView<ViewPager2>(this, R.id.pager)!!.adapter = adapter
                // Binds the tab strip to the pager with two titles, work wall first and moments
                // second.
                findView<SlidingTabLayout2>(this, R.id.tabs)!!.let { layout ->
                    layout.m(
                        findView<ViewPager2>(this, R.id.pager)!!,
                        arrayListOf(
                            getString(R.string.user_detail_work_wall),
                            getString(R.string.user_detail_moments)
                        )
                    )
                }
                findView<Button>(this, R.id.giftFab)!!.isVisible = true
                findView<Button>(this, R.id.giftFab)?.setOnClickListener {

                }
            }
        }

        findView<SlidingTabLayout2>(this, R.id.tabs)!!.setOnTouchListener { _, _ ->
            false
        }

        // The list is copied into a mutable ArrayList, and null becomes an empty list. If the
        // result is empty, one PhotoInfo holding the current avatar is added, so an empty gallery
        // still shows one header page. If userInfo has not loaded yet, that avatar URL is null.
        userViewModel.photos.observe(viewLifecycleOwner) {
            val photos = it?.let {
                ArrayList<PhotoInfo>(it)
            } ?: arrayListOf()

            if(photos.isEmpty()){
                val info = userViewModel.userInfo.value
                photos.add(PhotoInfo(avatarUrl = info?.avatar))
            }

            val topBgPager = findView<ViewPagerFixed>(this, R.id.view_pager)
            topBgPager?.let { pager ->
                pager.removeOnPageChangeListener(pageChangeListener)
                pager.addOnPageChangeListener(pageChangeListener)
                pager.adapter = HeaderPhotoAdapter(this, photos)
                // Each photo emission creates a new controller and replaces the field with it.
                val controller = UserAlbumController()
                controller.setOnImageClick { _, _ ->
                }
                albumController = controller
                albumViewModel.albums.observe(viewLifecycleOwner) {albums->
                    findView<EpoxyRecyclerView>(this, R.id.user_detail_album_recycler)?.setModels(albums)

                }
                findView<EpoxyRecyclerView>(this, R.id.user_detail_album_recycler)!!.setController(albumController)
            }
            // The album view model gets the pager's current index and the raw emitted list, not
            // the placeholder-filled copy used by the header adapter.
            albumViewModel.setPhotos(findView<ViewPagerFixed>(this, R.id.view_pager)!!.currentItem, it)
        }

        userViewModel.likeCount.observe(viewLifecycleOwner) {
            // The button shows only for a positive like count; zero hides it.
            findView<Button>(this, R.id.likeAndPlayVideo)?.visibility = if (it > 0) View.VISIBLE else View.GONE
            findView<Button>(this, R.id.likeAndPlayVideo)?.setOnClickListener { _ ->

            }
        }

        val female = LoginManager.isFemale()

        // The like-button container is shown only to a female viewer.
        findView<FrameLayout>(this, R.id.infoLikeBtnConstraints)!!.visibility = if (female) View.VISIBLE else View.GONE

        if(female) {
            userViewModel.liked.observe(viewLifecycleOwner) {

            }

            findView<MaterialButton>(this, R.id.russianRouletteFollow)?.setOnClickListener { _ ->

            }

            findView<MaterialButton>(this, R.id.russianRouletteGreet)?.setOnClickListener { _ ->

            }
        }

        if(LoginManager.isFemale()) {
            // Exactly one of the two stubs is inflated, based on the viewer's sex. The buttons
            // below come from that inflated layout, so they are found through view with safe
            // calls.
            findView<ViewStub>(this, R.id.actionFavorStub)!!.inflate()
            this.view?.findViewById<Button>(R.id.voiceCallButton)?.setOnClickListener {

            }
            this.view?.findViewById<Button>(R.id.videoCallButton)?.setOnClickListener {

            }
            this.view?.findViewById<View>(R.id.userDetailMessage)?.setOnClickListener {

            }
            this.view?.findViewById<View>(R.id.userDetailFollow)?.setOnClickListener {

            }
            val favor = this.view?.findViewById<View>(R.id.userDetailFavor)
            // The favor button is hidden when either AppConfig flag is set.
            favor?.isGone = AppConfig.isExtraFlagOne() || AppConfig.isParamFlagSet()
            favor?.setOnClickListener {

            }

            userViewModel.isFollowed.observe(viewLifecycleOwner) {

            }
        }else {
            // Male or unspecified viewers get this stub, because the branch is simply the else of
            // isFemale.
            findView<ViewStub>(this, R.id.actionMaleFavorStub)!!.inflate()
            this.view?.findViewById<View>(R.id.userDetailChat)?.setOnClickListener {

            }

            this.view?.findViewById<Button>(R.id.userDetailVideo)?.setOnClickListener {

            }
            this.view?.findViewById<Button>(R.id.userDetailVoice)?.setOnClickListener {

            }
            val favor = this.view?.findViewById<View>(R.id.userDetailFavor)
            favor?.isGone = AppConfig.isExtraFlagOne() || AppConfig.isParamFlagSet()
            favor?.setOnClickListener {

            }
            this.view?.findViewById<View>(R.id.userDetailGift)?.setOnClickListener {

            }


            userViewModel.liked.observe(viewLifecycleOwner){

            }

            userViewModel.isFollowed.observe(viewLifecycleOwner) {

            }
        }

        // The job is started only when the price is positive, the extra flag is off and props are
        // enabled; it is stored in loadJob so onStop can cancel it.
        val price = LoginManager.getSecondaryProp()
        if(price > 0) {
            if(!AppConfig.isExtraFlagOne() && LoginManager.isPropsEnabled()) {
                loadJob = lifecycleScope.launchWhenStarted {

                }
            }
        }

        // Runs for any viewer who is not male, including one who is neither male nor female.
        if(!LoginManager.isMale()) {
            if(!AppConfig.isExtraFlagOne()) {
                lifecycleScope.launchWhenStarted {

                }
            }
        }

        AppUIConfig.homeAd.observe(viewLifecycleOwner) { ad ->
            if(ad == null || ad.imageUrl.isBlank()) return@observe

            findView<ViewStub>(this, R.id.asteroid)?.run {
                // Once inflated, a ViewStub leaves its parent, and inflating it again throws, so
                // the parent check limits inflation to the first ad.
                if(parent != null) inflate()
            }
            findView<DraggableImageView>(this, R.id.asteroid_img)?.let {
                Glide.with(it).load(ad.imageUrl).into(it)
                // The running animation is stopped before a new one starts, so a new ad never
                // leaves two animations on the same view.
                pulseAnimation?.stop()
                pulseAnimation = null
                pulseAnimation = AppUIConfig.startTada(it)
                it.setOnClickListener {

                }
            }
        }
    }

    /**
     * Every lookup goes through the shared delegate, whichever owner is passed in.
     */
    override fun <T: View> findView(owner: ViewLookup, id: Int): T? = pageOwnerDelegate.findView(owner, id)

    private val userDetail by userDetailLazy
    private val source by sourceLazy

    private fun getUserInfo() = userInfoLazy.value!!

    /**
     * Fades out the overlay view if it exists; it is called from onStop.
     */
    private fun hideOverlay() {
        findView<View>(this, R.id.sws_enable_view)?.let { view ->
            view.fadeOutDefault()
        }
    }

    private fun showActionPopup() {
        // Returns without a popup when the fragment is detached. Blocked state defaults to false
        // until the view model reports it.
        val context = context ?: return
        val isBlocked = userViewModel.isBlocked.value ?: false

        // The selected menu entry's type code is handed to handleAction inside launchSafely.
        val popup = PopupMenus.createPopup(context, isBlocked, null) { type: Int ->
            launchSafely {
                handleAction(type)
            }
        }
        popupWindow = popup

        // The popup anchors below the more button, offset left and down by values converted
        // through the helper.
        popup.showAsDropDown(
            findView<ImageView>(this, R.id.moreImage),
            -com.blankj.utilcode.util.m_2.a(8),
            com.blankj.utilcode.util.m_2.a(4),
            Gravity.BOTTOM
        )
    }

    /**
     * When autoConfirm is false the call type comes from the callTypeSelect result; a null result
     * returns without starting a call. Type code 19 means video and 18 means voice, and a
     * successful chat status fetch reloads the user.
     */
    private suspend fun startCall(
        userId: Long,
        autoConfirm: Boolean,
        isVideo: Boolean
    ) {
        val finalIsVideo = if (autoConfirm) isVideo else {
            micRecorder.callForResult("callTypeSelect") as Boolean? ?: return
        }
        val callType = if (finalIsVideo) 19 else 18

        // The block does nothing if the fragment has lost its context by the time it runs.
        launchCall(activity, callType) {
            val context = context ?: return@launchCall
            ChatRepo.fetchChatStatus(context, userId, finalIsVideo).onSuccess {
                userViewModel.reload()
            }
        }
    }

    private suspend fun launchGuardedAction() {
        // Starts a call flow with code 41.
        launchCall(activity, 41) {
        }
    }

    private suspend fun sendGift(gift: GiftSpec, count: Int) {
        // The gift goes into the gift queue; nothing happens if the view has not created the queue
        // yet.
        contentLoader?.onNewGiftCome(gift, count, true)
    }

    private suspend fun reloadUser(userId: Long) {
        launch {

        }
        // Runs flow code 25 and reloads the user when it completes.
        launchCall(activity, 25) {
             userViewModel.reload()
        }
    }

    private suspend fun handleAction(action: Int) {
        // The remark comes from the view model's current user and becomes empty when that user or
        // its remark is null.
        val userRemark = userViewModel.userInfo.value?.remark ?: ""
        when(action) {
            // Code 1 runs flow 38, and the block yields the current remark.
            1 -> {
                launchCall(activity, 38) {
                    userRemark
                }
            }
            // Codes 2 and 3 differ only in the first argument, false or true. Both reload the user
            // afterwards so the popup's blocked state is up to date next time.
            2 -> {
                val setToUserId = getUserInfo().id
                micRecorder.blockOrUnblockUser(false, setToUserId, userRemark)
                userViewModel.reload()
            }
            3 -> {
                val setToUserId = getUserInfo().id
                micRecorder.blockOrUnblockUser(true, setToUserId, userRemark)
                userViewModel.reload()
            }
            // Code 4 takes the id and remark from the argument UserInfo rather than the view
            // model, so the route receives the remark the page was opened with.
            4 -> {
                val setToUserId = getUserInfo().id
                val remark = getUserInfo().remark ?: ""
                micRecorder.pushRoute(
                    "modifyUserRemark",
                    mapOf(
                        "set_to_user_id" to setToUserId,
                        "current_user_remark" to remark
                    ),
                    callback = {

                    }
                )
            }
        }
    }
}
