/*
 * Runs a page for editing a profile. onCreate starts loading the edited profile in
 * profileViewModel's scope. onViewCreated then gives each row a click listener that receives the
 * page, and fills the views from LiveData: the profile, album, Q&A, tags, hobbies, setting, voice
 * slogan and reward note. Saving reads the current userInfo value and sends it through
 * Requests.call; on success it refreshes the activity-scoped userProfileViewModel and closes the
 * page. Leaving goes through onPop, which asks first when hasUnsavedChanges is set or a task
 * reward note is present. Views are looked up by id through F, which uses the cache held in
 * extensionsImpl.
 */
package app.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import af.Results
import app.login.LoginManager
import app.permission.PhotoCapture as PageHelper
import cn.jalvatra.android.api.profile.EmotionalQAInDetail
import cn.jalvatra.android.features.kingkong.me.AuthItemInfo
import cn.jalvatra.android.features.kingkong.me.AuthStates
import cn.jalvatra.android.features.kingkong.me.VoiceSloganInfo
import cn.jalvatra.android.features.kingkong.me.gallery.GalleryImage
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.nex3z.flowlayout.FlowLayout
import app.userdetail.ActionClickListener
import app.userdetail.MultiActionClickListener
import app.userdetail.HobbyAdapter
import app.navigation.ActivityStack
import app.dialog.ConfirmDialog
import app.dialog.LoadingDialog
import app.party.CheckedChangeListener
import app.ui.base.BaseWindowFragment as BasePage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.feed.AddImageItem as AlbumAddItem
import app.feed.UploadedImage as AlbumPhoto
import app.feed.EmptyFeedModel as AlbumPlaceholder
import app.me.UserViewModel as MineViewModel
import scope.task.ScopeLauncher
import app.gallery.EditGalleryViewModel as AlbumViewModel
import app.list.SpaceItemDecoration
import location.Sources
import app.voice.VoicePlayer
import app.api.Requests
import com.blankj.utilcode.util.SizeUtils
import androidx.lifecycle.distinctUntilChanged

open class ProfileEditPage : BasePage(), AndroidExtensionsBase {
    override val layoutId = 2131558581
    /**
     * Assigned by setupHobbyList, which onViewCreated calls before it registers the hobbies
     * observer that uses this adapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hobbyAdapter: HobbyAdapter
    var isSaving = false
    /**
     * Read only by onPop: when true, leaving shows the save-or-exit dialog instead of closing
     * right away.
     */
    @JvmField
    var hasUnsavedChanges = false

    /** Set once the avatar row has opened its photo source choice (camera or album). */
    @JvmField
    var pickingImage = false

    /** The album being edited on this page (its photos and add tile). */
    val albumViewModel: AlbumViewModel by viewModels()
    /** The edited profile, under the name the row handlers use (the same view model as profileViewModel). */
    val editViewModel: ProfileEditViewModel get() = profileViewModel
    /**
     * Scoped to this fragment, so the load started in onCreate keeps running through view
     * re-creation and its result reaches the observers registered in onViewCreated.
     */
    val profileViewModel: ProfileEditViewModel by viewModels()
    /**
     * Scoped to the host activity, so the refresh() call after a successful save acts on the same
     * instance that other fragments of that activity get for this type.
     */
    val userProfileViewModel: MineViewModel by activityViewModels()

    /**
     * Created on first use; onViewCreated calls attach on it, and HelperCallback is passed as its
     * callback.
     */
    val pageHelper by lazy { PageHelper(this, HelperCallback) }

    /**
     * Whether a picked photo becomes the avatar (compressed, uploaded and saved: uploadAvatar).
     * When false the photo goes to [selectImageViewModel] as a new album photo instead.
     */
    @JvmField
    var useEditGallery = true

    /** The album's view model (the same as albumViewModel), which takes picked photos (onSelectedImage). */
    val selectImageViewModel: Lazy<AlbumViewModel> = lazy { albumViewModel }

    /**
     * Holds the view lookup cache that findViewByIdCached, F and findView all go through.
     */
    val extensionsImpl = AndroidExtensionsImpl()

    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        return extensionsImpl.findViewByIdCached(owner, id)
    }

    /** The lookup under the short name this page's code calls. */
    fun <T : View?> F(owner: AndroidExtensionsBase, id: Int): T = findViewByIdCached(owner, id)

    /** The lookup under the name the page's Java handlers call. */
    fun <T : View?> findView(owner: AndroidExtensionsBase, id: Int): T = findViewByIdCached(owner, id)

    /** Runs [block] on the main thread after [delayMillis], as a task of this page. */
    fun delay(delayMillis: Long, block: () -> Unit) {
        runDelayed(delayMillis, block)
    }

    /**
     * Builds the album's add tile. The page is passed to MultiActionClickListener with action 25
     * to handle its clicks. The album observer adds it at 96x96dp, so 30dp padding on each side
     * leaves a 36dp image area.
     */
    open fun createAddPhotoButton(): ImageView {
        return ImageView(context).apply {
            setBackgroundResource(2131231213)
            setImageResource(2131231400)
            val padding = SizeUtils.dp2px(30f)
            setPadding(padding, padding, padding, padding)
            setOnClickListener(MultiActionClickListener(25, this@ProfileEditPage))
        }
    }

    /**
     * With a null or empty list the summary shows one string; otherwise it shows the other.
     */
    open fun updateQaSummary(qaList: List<EmotionalQAInDetail>?) {
        F<TextView>(this, 2131362354).text =
            if (qaList.isNullOrEmpty()) getString(2131886805) else getString(2131886145)
    }

    open fun setupHobbyList() {
        val adapter = HobbyAdapter(true)
        // The lambda's receiver is the clicked hobby, so name is that hobby's name, which is
        // handed to HobbyClickTask in a task tied to the page.
        adapter.onItemClick = {
            val hobbyName = this.name
            ScopeLauncher.launch(
                this@ProfileEditPage,
                block = HobbyClickTask(this@ProfileEditPage, hobbyName, null)
            )
        }
        hobbyAdapter = adapter

        val rv = F<RecyclerView>(this, 2131362510)
        // Puts 8dp between hobby rows; the list is laid out vertically (orientation 1) and not
        // reversed.
        val spaceDecoration = SpaceItemDecoration(SizeUtils.dp2px(8f), 1, false)
        rv.addItemDecoration(spaceDecoration)
        rv.adapter = hobbyAdapter
        rv.layoutManager = LinearLayoutManager(rv.context, 1, false)
    }

    open fun populateTags(tags: List<String>?) {
        // The rebuild is posted with zero delay, so it runs after the current work rather than
        // inside the observer call.
        runDelayed(0L) {
            // Clears earlier tags first, so each emission replaces the list instead of appending
            // to it; if the layout is absent every step is skipped.
            F<FlowLayout?>(this, 2131363285)?.removeAllViews()
            // "\u65e0" is shown as the only tag when there are none
            for (tagName in if (tags.isNullOrEmpty()) listOf("\u65e0") else tags) {
                // Inflated against the flow layout for its layout params but not attached (false),
                // then added explicitly below.
                val tagView = LayoutInflater.from(context).inflate(
                    2131558716,
                    F<FlowLayout?>(this, 2131363285),
                    false
                )
                tagView.findViewById<TextView>(2131363304).text = tagName
                F<FlowLayout?>(this, 2131363285)?.addView(tagView)
            }
        }
    }

    /**
     * Maps a field to display text; every missing or non-positive value becomes the same
     * placeholder string. Examples: "" and null give the placeholder, 0 and -3 give the
     * placeholder, 170 gives "170", and any other type (a Long, say) gives the placeholder.
     */
    fun formatValue(value: Any?): String {
        return when (value) {
            is String -> value.ifEmpty { getString(2131886805) }
            null -> getString(2131886805)
            is Int -> if (value <= 0) getString(2131886805) else value.toString()
            else -> getString(2131886805)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate, before any view exists; results arrive through the LiveData
        // observed in onViewCreated.
        profileViewModel.viewModelScope.launch(block = ProfileLoadTask(profileViewModel, null))
    }

    override fun onDestroy() {
        // Stops any playing voice slogan before the page is destroyed.
        VoicePlayer.stop()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        F<NestedScrollView?>(this, 2131363069)?.scrollX?.let {
            outState.putInt("scrollX", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before any click handler below can reach the photo helper.
        pageHelper.attach()

        // Clicks are disabled for 500 ms to ignore repeated taps
        F<ImageView?>(this, 2131362027)?.apply {
            setOnClickListener {
                isClickable = false
                // onPop runs in a fresh MainScope coroutine, not one tied to the view lifecycle.
                MainScope().launch { onPop() }
                postDelayed({ isClickable = true }, 500L)
            }
        }

        F<MaterialButton?>(this, 2131363074)?.apply {
            setOnClickListener {
                isClickable = false
                // Same guard as the back button; saving runs in its own MainScope coroutine.
                MainScope().launch { saveProfile() }
                postDelayed({ isClickable = true }, 500L)
            }
        }

        F<LinearLayout?>(this, 2131362813)?.apply {
            // Each row's listener gets the row view twice and the page; the rows below follow the
            // same pattern.
            setOnClickListener(NicknameClickListener(this, this, this@ProfileEditPage))
        }

        F<LinearLayout?>(this, 2131361933)?.apply {
            setOnClickListener(AgeClickListener(this, this, this@ProfileEditPage))
        }

        F<LinearLayout?>(this, 2131362505)?.apply {
            setOnClickListener(HeightClickListener(this, this, this@ProfileEditPage))
        }

        F<LinearLayout?>(this, 2131363536)?.apply {
            setOnClickListener(WeightClickListener(this, this, this@ProfileEditPage))
        }

        F<LinearLayout?>(this, 2131362843)?.apply {
            setOnClickListener(OccupationClickListener2(this, this, this@ProfileEditPage))
        }

        F<LinearLayout?>(this, 2131362345)?.apply {
            setOnClickListener(EducationClickListener(this, this, this@ProfileEditPage))
        }

        F<LinearLayout?>(this, 2131361955)?.apply {
            setOnClickListener(AnnualIncomeClickListener(this, this, this@ProfileEditPage))
        }

        F<LinearLayout?>(this, 2131361970)?.apply {
            setOnClickListener(AreaClickListener(this, this, this@ProfileEditPage))
        }

        F<LinearLayout?>(this, 2131363036)?.apply {
            setOnClickListener(ResidenceClickListener(this, this, this@ProfileEditPage))
        }

        F<SwitchMaterial>(this, 2131362438).setOnCheckedChangeListener(CheckedChangeListener(this, 1))

        F<LinearLayout?>(this, 2131362352)?.apply {
            setOnClickListener(EmotionalQAClickListener(this, this, this@ProfileEditPage))
        }

        F<LinearLayout?>(this, 2131362937)?.apply {
            setOnClickListener(ProvinceClickListener(this, this, this@ProfileEditPage))
        }

        setupHobbyList()

        F<LinearLayout?>(this, 2131363284)?.apply {
            setOnClickListener(TagsClickListener(this, this, this@ProfileEditPage))
        }

        profileViewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->
            if (userInfo == null) return@observe

            val statusHandler = ProfileStatusHandler(this, userInfo)
            // Removes the previous status observer first, so each new userInfo emission replaces
            // the handler instead of stacking another; the new handler captures the latest
            // userInfo.
            userProfileViewModel.profileState.removeObservers(viewLifecycleOwner)
            userProfileViewModel.profileState.observe(viewLifecycleOwner) { statusHandler(it) }

            // Set only once userInfo has arrived, so taps on the avatar row before the load
            // finishes do nothing.
            F<LinearLayout?>(this, 2131362025)?.apply {
                setOnClickListener(AvatarClickListener(this, this, this@ProfileEditPage))
            }

            val province = userInfo.slogan
            // When the slogan is null or empty the text is left as it was.
            if (!province.isNullOrEmpty()) {
                F<TextView>(this, 2131362939).text = userInfo.slogan
            }

            // Example: age 25 gives "25" plus a suffix; age 0 or less gives the placeholder.
            F<TextView>(this, 2131361935).text =
                if (userInfo.age <= 0) getString(2131886805) else formatValue(userInfo.age) + "\u5c81"

            F<TextView>(this, 2131362817).text = userInfo.nickname
            F<TextView>(this, 2131362507).text = formatValue(userInfo.height)
            F<TextView>(this, 2131363537).text = formatValue(userInfo.weight)
            F<TextView>(this, 2131362845).text = formatValue(userInfo.occupation)
            F<TextView>(this, 2131362346).text = formatValue(userInfo.education)
            F<TextView>(this, 2131363037).text = formatValue(userInfo.residence)
            F<TextView>(this, 2131361971).text = formatValue(userInfo.area)
            F<TextView>(this, 2131361956).text = formatValue(userInfo.annualIncome)
        }

        // Photos from the shared view model are handed to the album view model, whose items
        // LiveData the observer below renders.
        userProfileViewModel.albumPhotos.observe(viewLifecycleOwner) { photos ->
            albumViewModel.submitPhotos(photos)
        }

        profileViewModel.emotionalQAs.observe(viewLifecycleOwner) { qaList ->
            updateQaSummary(qaList)
        }

        profileViewModel.tagsLive.observe(viewLifecycleOwner) { tags ->
            populateTags(tags)
        }

        profileViewModel.hobbiesLive.observe(viewLifecycleOwner) { hobbies ->
            if (hobbies.isNullOrEmpty()) {
                // Visibility 8 is View.GONE: the list and its label both disappear when there are
                // no hobbies.
                F<RecyclerView>(this, 2131362510).visibility = 8
                F<TextView>(this, 2131362511).visibility = 8
            } else {
                // Visibility 0 is View.VISIBLE.
                F<RecyclerView>(this, 2131362510).visibility = 0
                F<TextView>(this, 2131362511).visibility = 0
                hobbyAdapter.setData(hobbies)
                // Rebinds the whole list on every emission.
                hobbyAdapter.notifyDataSetChanged()
            }
        }

        // Rebuilds the album grid from scratch on each emission.
        albumViewModel.items.observe(viewLifecycleOwner) { items ->
            F<FlowLayout?>(this, 2131361940)?.removeAllViews()

            // At most nine album items are shown
            for ((index, itemWrapper) in items.withIndex()) {
                // Example: with 12 items only indices 0 to 8 are added, so an add tile at index 10
                // is not shown.
                if (index >= 9) break
                when (itemWrapper) {
                    is AlbumPhoto -> {
                        val flowImages = F<FlowLayout>(this, 2131361940)
                        // One GalleryImage per uploaded photo, with presses routed to
                        // AlbumItemPressListener with the page.
                        val image = GalleryImage(itemWrapper, false, flowImages.context, null)
                        image.setOnItemPress(AlbumItemPressListener(this))
                        flowImages.addView(image)
                    }
                    is AlbumAddItem -> {
                        val albumFlow = F<FlowLayout>(this, 2131361940)
                        val addButton = createAddPhotoButton()
                        albumFlow.addView(
                            addButton,
                            ViewGroup.LayoutParams(
                                SizeUtils.dp2px(96f),
                                SizeUtils.dp2px(96f)
                            )
                        )
                    }
                    is AlbumPlaceholder -> {
                        val albumFlow = F<FlowLayout?>(this, 2131361940)
                        val pageContext = context
                        // A placeholder fills a blank 96x96dp cell, added only when the context
                        // and the layout both exist.
                        if (pageContext != null && albumFlow != null) {
                            albumFlow.addView(
                                FrameLayout(pageContext),
                                ViewGroup.LayoutParams(
                                    SizeUtils.dp2px(96f),
                                    SizeUtils.dp2px(96f)
                                )
                            )
                        }
                    }
                }
            }
        }

        // A null setting, or one whose enabled value is null, leaves the switch unchecked.
        profileViewModel.userSetting.observe(viewLifecycleOwner) { setting ->
            F<SwitchMaterial>(this, 2131362438).isChecked = setting?.enabled ?: false
        }

        (Sources.combine(profileViewModel.voiceSlogan, profileViewModel.authInfo) { slogan: VoiceSloganInfo?, auth: AuthItemInfo? ->
                Pair(slogan, auth)
            }).distinctUntilChanged().observe(viewLifecycleOwner) { (sloganInfo, authInfo) ->
            if (sloganInfo == null || authInfo == null) return@observe

            // Pair compares its components, so distinctUntilChanged skips emissions equal to the
            // previous pair; nothing is drawn until both the slogan and the auth info are
            // non-null.
            F<TextView>(this, 2131362584).text = sloganInfo.duration.toString()

            F<MaterialCardView>(this, 2131361931).apply {
                // The record card shows when AuthStates allows a first recording or a
                // re-recording.
                visibility = if (AuthStates.canRecord(authInfo) || AuthStates.canReRecord(authInfo)) 0 else 8
                setOnClickListener(RecordVoiceClickListener(this, this, this@ProfileEditPage))
            }

            // A separate card shows while the recording is under review.
            F<MaterialCardView>(this, 2131363519).visibility = if (authInfo.isReviewing()) 0 else 8

            F<MaterialCardView>(this, 2131363522).apply {
                // The play card shows once the recording has passed and plays the slogan's url on
                // click.
                visibility = if (authInfo.isPassed()) 0 else 8
                setOnClickListener(PlayVoiceClickListener(this, this, sloganInfo.url))
            }

            F<LinearLayout?>(this, 2131363520)?.apply {
                setOnClickListener(VoiceSloganClickListener(this, this, authInfo, this@ProfileEditPage))
            }
        }

        // Each of the four texts is hidden when the note, or that field, is null or empty.
        userProfileViewModel.taskRewardsNote.observe(viewLifecycleOwner) { taskNote ->
            F<TextView>(this, 2131363409).apply {
                text = taskNote?.title
                visibility = if (taskNote?.title.isNullOrEmpty()) 8 else 0
            }
            F<TextView>(this, 2131363411).apply {
                text = taskNote?.subtitle
                visibility = if (taskNote?.subtitle.isNullOrEmpty()) 8 else 0
            }
            F<TextView>(this, 2131363407).apply {
                text = taskNote?.rewardText
                visibility = if (taskNote?.rewardText.isNullOrEmpty()) 8 else 0
            }
            F<TextView>(this, 2131362200).apply {
                text = taskNote?.diamondText
                visibility = if (taskNote?.diamondText.isNullOrEmpty()) 8 else 0
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.getInt("scrollX")?.let {
            F<NestedScrollView?>(this, 2131363069)?.scrollX = it
        }
    }

    /**
     * A failure (userInfo missing, or the server's refusal) shows its message and the page stays; once saved: refresh, dismiss
     * the loading dialog and close the page.
     */
    fun saveProfile() {
        // Runs in a task tied to the page; the loading dialog is shown on the top activity first,
        // and each path below dismisses it.
        ScopeLauncher.launch(this) {
            LoadingDialog.show(ActivityStack.top())
            val userInfo = profileViewModel.userInfo.value
            val saved =
            if (userInfo == null) {
                // Without a loaded userInfo no request is sent; a failure with a fixed message
                // takes the error path.
                Results.failure("\u4fdd\u5b58\u5931\u8d25")
            } else {
                // Null text fields are sent as empty strings; age is sent as it is.
                Requests.call(
                    null,
                    SaveProfileTask(
                        userInfo.nickname ?: "",
                        userInfo.age,
                        userInfo.weight ?: "",
                        userInfo.height ?: "",
                        userInfo.education ?: "",
                        userInfo.occupation ?: "",
                        userInfo.area ?: "",
                        userInfo.residence ?: "",
                        userInfo.annualIncome ?: "",
                        null
                    )
                )
            }
            // On error the page stays open after the message is shown, so the user can retry.
            if (saved is app.result.Result.Error) {
                LoadingDialog.dismiss(ActivityStack.top())
                location.showFailure(saved.error, false)
                return@launch
            }
            // The shared profile is refreshed before the page closes.
            userProfileViewModel.refresh()
            LoadingDialog.dismiss(ActivityStack.top())
            closePage(null)
        }
    }

    /**
     * With no unsaved changes: if a reward note exists, leaving needs confirmDiscardDiamond to
     * return true; otherwise the page leaves at once.
     */
    override fun onPop() {
        ScopeLauncher.launch(this) {
            if (!hasUnsavedChanges) {
                if (null != userProfileViewModel.taskRewardsNote.value) {
                    if (confirmDiscardDiamond()) callSuperOnPop()
                } else {
                    callSuperOnPop()
                }
                return@launch
            }

            val saveBeforeExit = ConfirmDialog.show(
                title = getString(2131886130),
                message = "\u60a8\u6709\u8d44\u6599\u8fd8\u672a\u4fdd\u5b58\n\u662f\u5426\u7ee7\u7eed\u9000\u51fa",
                cancelable = true,
                highlightConfirm = true,
                highlightCancel = false,
                confirmText = getString(2131886980),
                cancelText = getString(2131886372)
            )

            // Confirm saves (saveProfile closes the page on success), cancel leaves without
            // saving, and dismissing the dialog (null) keeps the page open.
            if (saveBeforeExit != null) {
                if (saveBeforeExit) saveProfile() else callSuperOnPop()
            }
        }
    }

    /**
     * The cancel text, title and message depend on LoginManager.isWoman(); the confirm text is the
     * same either way. Cancel is highlighted, and a dismissed dialog (null) counts as false, so
     * the page stays.
     */
    private suspend fun confirmDiscardDiamond(): Boolean {
        val cancelText = if (LoginManager.isWoman()) getString(2131886491) else getString(2131886490)
        val title = if (LoginManager.isWoman()) getString(2131886557) else getString(2131886404)
        val message = if (LoginManager.isWoman()) getString(2131886558) else getString(2131886405)
        val confirmText = getString(2131886371)
        return ConfirmDialog.show(
            title = title,
            message = message,
            cancelable = true,
            highlightConfirm = false,
            highlightCancel = true,
            confirmText = confirmText,
            cancelText = cancelText
        ) ?: false
    }

    /**
     * Leaves through the base page's onPop, skipping this class's confirmation.
     */
    private fun callSuperOnPop() = super.onPop()

    /** The string [resId] (Fragment.getString), under the short name the row handlers call. */
    fun a0(resId: Int): String = getString(resId)

    /**
     * All five constants below have the value 0.
     */
    companion object {
        /** The default (empty) flags of the routes this page opens. */
        const val DEFAULT_FLAG = 0

        /** The same empty flags, under the name the video background task reads. */
        const val editFlag = DEFAULT_FLAG

        /** The same class-init marker under the name the compiled result observers and row listeners read. */
        const val DEFAULT_VALUE = DEFAULT_FLAG

        /** The same class-init marker under the name the friend-condition switch and call-record rows read. */
        const val DEFAULT_INDEX = DEFAULT_FLAG

        /** The same class-init marker under the name the avatar's camera and photo-picker callbacks read. */
        const val REQUEST_CODE = DEFAULT_FLAG

        /**
         * Asks before leaving while a task reward is pending (confirmDiscardDiamond): true leaves.
         * The compiled continuation of this check re-enters it here.
         */
        @JvmStatic
        suspend fun onBackRewardIntercept(page: ProfileEditPage): Boolean = page.confirmDiscardDiamond()
    }
}
