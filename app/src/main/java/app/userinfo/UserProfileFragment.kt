/*
 * Shows another user's profile page. onCreate starts UserPageViewModel loading with the user id
 * and source taken from the arguments. onViewCreated fills the header from the UserInfo argument
 * and wires the click handlers, then observes the view model's liked, userInfo and isFollowed data
 * to refresh the follow text, rebuild the content pager and tabs, and swap the bottom buttons. All
 * view lookups go through one ViewCache via the ViewLookup interface. The pager adapter and tab
 * mediator are torn down in onDestroyView.
 */
package app.userinfo

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPagerFixed
import androidx.viewpager2.widget.ViewPager2
import app.auth.ActionClickListener
import app.dialog.showProfileMoreAction
import app.navigation.ModalRouter
import app.profit.ValueObserver
import app.ui.base.BaseWindowFragment
import app.userdetail.AppBarOffsetListener
import app.userdetail.UserPageViewModel
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.api.user.PhotoInfo
import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.api.user.UserInfoRich
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import cn.jalvatra.android.R

class UserProfileFragment : BaseWindowFragment(), ViewLookup {

    /**
     * Read lazily from the arguments. The userInfo getter's !! throws if no "userInfo" parcelable
     * was supplied, so every instance needs that argument before onCreate runs.
     */
    private val userInfoLazy by lazy { requireArguments().getParcelable<UserInfo>("userInfo") }
    private val sourceLazy by lazy { requireArguments().getString("source") ?: "" }
    val userInfo: UserInfo get() = userInfoLazy!!

    val viewModel: UserPageViewModel by viewModels()

    @JvmField var pageState = 1
    private val layoutRes: Int
        get() = 2131558981

    private val viewCache = ViewCache()

    /**
     * Null unless a caller sets it. clearHistory passes it unchanged to publishResult.
     */
    var resultKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed after super.onCreate. This is the first read of the userInfo argument, so a
        // missing argument fails here.
        viewModel.initData(userInfo.userId, null, sourceLazy)
    }

    /**
     * Assigned only in the userInfo observer, so it throws if read before the view model has
     * emitted its first non-null value.
     */
    private lateinit var contentPagerAdapter: UserInfoPagerAdapter

    private var tabMediator: TabLayoutMediator? = null

    override fun onDestroyView() {
        // Clears the pager adapter and detaches the mediator before the view is destroyed.
        // tabMediator is nulled so the next onViewCreated starts without a stale mediator.
        findView<ViewPager2>(this, R.id.vp_avatars)?.adapter = null
        tabMediator?.detach()
        tabMediator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! lookups assume the layout contains these views. The ?. lookups quietly skip views
        // that are absent.
        findView<MaterialToolbar>(this, R.id.toolbar)!!.setNavigationOnClickListener(
            ActionClickListener(8, this@UserProfileFragment)
        )

        findView<ImageView>(this, R.id.iv_search_header)?.apply {
            setOnClickListener(ToolbarClickListener(this, this, this@UserProfileFragment))
        }

        findView<ImageView>(this, R.id.iv_icon_header)?.apply {
            setOnClickListener(ToolbarImageClick(this, this, this@UserProfileFragment))
        }

        findView<MaterialToolbar>(this, R.id.toolbar)!!.setOnMenuItemClickListener(UserInfoPageCallbacks(this@UserProfileFragment))

        Glide.with(this@UserProfileFragment)
            .load(userInfo.avatar)
            .transform(CenterCrop(), CircleCrop())
            .into(findView<ImageView>(this, R.id.iv_avatar_header)!!)

        // Nickname & Unique ID & Gender
        findView<TextView>(this, R.id.tv_nick_name_header)!!.text = userInfo.nickname
        findView<ImageView>(this, R.id.vipCrown)!!.apply {
            visibility = if (userInfo.isVip) View.VISIBLE else View.GONE
        }
        findView<LinearLayout>(this, R.id.onlineState)!!.apply {
            visibility = if (userInfo.isOnline) View.VISIBLE else View.GONE
        }
        // For example, user id 42 is shown as "ID:42".
        findView<TextView>(this, R.id.tv_uid_header)!!.text = "ID:${userInfo.userId}"
        findView<TextView>(this, R.id.tv_level)!!.text = userInfo.location

        findView<LinearLayout>(this, R.id.ll_gender_background_header)!!.apply {
            setBackgroundResource(
                if (userInfo.gender == 1) {
                    2131231183
                } else {
                    2131231180
                }
            )
        }
        findView<ImageView>(this, R.id.iv_gender_header)!!.setImageResource(
            if (userInfo.gender == 1) {
                2131231433
            } else {
                2131231618
            }
        )

        // Gender 1 gets a fixed blue. Any other value takes the theme's colorPrimary: if it
        // resolves to a resource id (greater than 0), that colour is loaded from resources;
        // otherwise typedValue.data already holds the colour itself.
        val tvLvCount = findView<TextView>(this, R.id.tv_lv_count)!!.apply {
            setTextColor(
                if (userInfo.gender == 1) {
                    Color.parseColor("#59BBFF")
                } else {
                    val context = this.context
                    val typedValue = TypedValue()
                    val theme = context.theme
                    theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
                    val colorStateListId = typedValue.resourceId
                    if (colorStateListId > 0) {
                        ContextCompat.getColor(context, colorStateListId)
                    } else {
                        typedValue.data
                    }
                }
            )
        }
        // Lv
        tvLvCount.text = if (userInfo.level > 0) {
            // Levels of 0 or below show "~". For example, level 5 shows "5" and level 0 shows "~".
            userInfo.level.toString()
        } else {
            "~"
        }

        // Photos, falling back to the avatar when there are none
        val photos = (userInfo.photos)?.takeIf { it.isNotEmpty() } ?: listOf(
            PhotoInfo(
                userInfo.avatar,
                userInfo.avatar,
                userInfo.avatar
            )
        )
        (findView<ViewPagerFixed>(this, R.id.vp_avatars_header))?.apply {
            // Because of the avatar fallback above, the pager always has at least one page, even
            // when photos is null or empty.
            adapter = PhotoPagerAdapter(photos)
            findView<ViewPagerIndicator>(this@UserProfileFragment, R.id.vpi_avatars_header)!!.d(this)
        }

        // AppBarLayout scrolling
        findView<AppBarLayout>(this, R.id.abl_layout)!!.apply {
            addOnOffsetChangedListener(AppBarOffsetListener(this@UserProfileFragment, 3))
        }

        // Follow action
        (findView<MaterialButton>(this, R.id.mb_follow_header))?.apply {
            setOnClickListener(HeaderUserInfoClick(this, this, this@UserProfileFragment))
        }

        this@UserProfileFragment.viewModel.apply {

            // Follow status
            liked.observe(viewLifecycleOwner, ValueObserver<Boolean>(15) {
                setFollowText(it)
            })

            // distinctUntilChanged stops an equal value from rebuilding the pager, and null values
            // are skipped. Each new value gets a fresh adapter and a fresh mediator.
            userInfo.distinctUntilChanged().observe(viewLifecycleOwner, ValueObserver<UserInfoRich?>(14) {
                it ?: return@ValueObserver
                contentPagerAdapter = UserInfoPagerAdapter(it, this@UserProfileFragment, childFragmentManager, lifecycle)
                (findView<ViewPager2>(this@UserProfileFragment, R.id.vp_avatars)!!.getChildAt(0) as? RecyclerView)?.overScrollMode = 2
                findView<ViewPager2>(this@UserProfileFragment, R.id.vp_avatars)!!.adapter = contentPagerAdapter
                // The previous mediator is detached before a new one is attached, so only one
                // mediator binds the tabs to the pager at a time.
                tabMediator?.detach()
                tabMediator = TabLayoutMediator(
                    findView<TabLayout>(this@UserProfileFragment, R.id.tabs_contents)!!,
                    findView<ViewPager2>(this@UserProfileFragment, R.id.vp_avatars)!!,
                    UserInfoPageCallbacks(this@UserProfileFragment)
                )
                tabMediator!!.attach()
            })
            // Only a true value changes the buttons. A later false does not bring the say-hi
            // button back.
            isFollowed.observe(viewLifecycleOwner, ValueObserver<Boolean>(16) {
                if (it) toggleFollowButtons()
            })
        }

        (findView<MaterialButton>(this, R.id.mb_sayhi))?.apply {
            setOnClickListener(BottomBarFirstClick(this, this, this@UserProfileFragment))
        }

        (findView<MaterialButton>(this, R.id.mb_chat))?.apply {
            setOnClickListener(BottomBarSecondClick(this, this, this@UserProfileFragment))
        }

        (findView<MaterialButton>(this, R.id.mb_follow))?.apply {
            setOnClickListener(BottomBarThirdClick(this, this, this@UserProfileFragment))
        }

        (findView<ImageView>(this, R.id.iv_gift))?.apply {
            setOnClickListener(GiftClickListener(this, this, this@UserProfileFragment))
        }
    }

    /**
     * Satisfies ViewLookup by delegating every lookup to viewCache.
     */
    override fun <T : View> findView(owner: ViewLookup, id: Int): T? = viewCache.findView(owner, id)

    override fun clearHistory() {
        // resultKey may be null here.
        publishResult(resultKey)
    }

    override val layoutId: Int get() = layoutRes

    /**
     * Picks one of two string resources from the followed flag. Does nothing if the header button
     * is absent.
     */
    fun setFollowText(followed: Boolean) {
        findView<MaterialButton>(this, R.id.mb_follow_header)?.apply {
            text = if (followed) {
                getString(2131886129)
            } else {
                getString(2131886576)
            }
        }
    }

    /**
     * Shows chat and hides say-hi. Buttons missing from the layout are skipped.
     */
    fun toggleFollowButtons() {
        findView<MaterialButton>(this, R.id.mb_chat)?.apply { visibility = View.VISIBLE }
        findView<MaterialButton>(this, R.id.mb_sayhi)?.apply { visibility = View.GONE }
    }

    suspend fun checkAndRefresh() {
        // Suspends until the profile more-action dialog returns. An unknown blocked state is
        // passed as false.
        val result = showProfileMoreAction(
            ModalRouter.instance,
            userInfo.nickname ?: "",
            userInfo.userId,
            viewModel.isBlocked.value ?: false,
            true
        )
        // Only a result of 7 reloads the view model; any other result leaves the page unchanged.
        if (result == 7) viewModel.reload()
    }

    /** Closes the page (the toolbar's back button), handing back its result as [clearHistory] does. */
    fun closePage() = clearHistory()

    /** The action the page was left with ("action_sayhi" after a greeting from the feeds tab). */
    @JvmField
    var pendingTab: String? = null

    /**
     * Companion members expose the instance methods as static calls, taking the page as a
     * parameter.
     */
    companion object {
        /** The profile page's default tab index (the Java click helpers read it). */
        const val DEFAULT_INDEX = 0

        /** [DEFAULT_INDEX] under the name app.auth's click helper reads. */
        @JvmField
        val defaultIndex = DEFAULT_INDEX

        /** Static form of [UserProfileFragment.toggleFollowButtons] for the Java handlers. */
        @JvmStatic
        fun toggleFollowButtons(page: UserProfileFragment) = page.toggleFollowButtons()

        /** Static form of [UserProfileFragment.setFollowText] for the Java handlers. */
        @JvmStatic
        fun setFollowText(page: UserProfileFragment, followed: Boolean) = page.setFollowText(followed)

        /** Static form of [UserProfileFragment.checkAndRefresh] for the Java handlers. */
        @JvmStatic
        suspend fun checkAndRefresh(page: UserProfileFragment) = page.checkAndRefresh()
    }
}
