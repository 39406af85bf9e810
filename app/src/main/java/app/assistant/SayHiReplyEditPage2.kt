/*
 * Edits the greeting replies: a fragment lists them in an Epoxy list, and tapping or editing an
 * item opens a sheet to pick a reply type. Choosing the image option opens a camera-or-gallery
 * sheet. The picked photo's path comes back through handleSelectedImageOf to onSelectImage, which
 * launches SelectedImageUploadCoroutine2. That coroutine calls uploadImageAndReply and then
 * reloads the list in the view model. imageQuality is the state these steps share:
 * showImageSelection writes the item's sn into it before any photo arrives, and the upload reads
 * it afterwards.
 */
package app.assistant

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import app.api.callApiV2
import app.result.Result
import app.ui.base.BaseWindowFragment
import cn.jalvatra.android.R
import cn.jalvatra.android.features.setting.msgass.HelloMessageModel
import cn.jalvatra.android.features.setting.msgass.SayHiMessageController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.internal.g_2
import scope.task.launch as launchInLifecycle
import errors.errorResult
import location.combineLiveData
import app.login.LoginManager
import app.navigation.ModalRouter
import remote.AssistantService
import upload.requestImageUploadBlocking
import app.permission.AppUiUtils
import app.permission.CompressUtil
import util.FragmentHook
import app.view2.ViewCache
import app.view2.ViewLookup
import app.assistant.ItemVoicePlayer as VoicePlayer

class SayHiReplyEditPage2 : BaseWindowFragment(), ViewLookup {
    companion object {
        /** The constant the shared observers (LiveDataCallbackObserver) read for this screen. */
        const val CLASS_ID: Int = 0

        /** The page's image-path handler in the static form its Java photo callbacks call. */
        @JvmStatic
        @JvmName("access\$handleSelectedImage")
        fun handleSelectedImageOf(page: SayHiReplyEditPage2, path: String) = page.onSelectImage(path)
    }

    /** Takes a photo for a reply's image (the camera choice of the image source sheet): the page's camera hook, whose launcher onViewCreated registers. */
    @JvmField
    val controllerLazy: Lazy<app.permission.PhotoCapture> = lazy { fragmentHook.capture }

    override val layoutId: Int = 2131558548
    internal val viewModel by viewModels<SayHiMessageViewModel>()

    /** The page's view model, as Java callers (the merged toolbar listener) reach it. */
    fun getViewModel(): SayHiMessageViewModel = viewModel
    /**
     * Built on first use; onViewCreated starts it, and controllerLazy reads its capture.
     */
    private val fragmentHook by lazy { FragmentHook(this) {} }
    /**
     * Backs the findView override below, so repeated toolbar and list lookups go through one
     * cache.
     */
    private val viewFinder = ViewCache()
    /**
     * Assigned in onViewCreated, so the helloList observer registered there is the first code that
     * may touch it.
     */
    private lateinit var controller: SayHiMessageController

    // sn of the item whose image is being replaced
    internal var imageQuality: Int = 0

    /**
     * The list is loaded here and not in onViewCreated, so a recreated view reuses the data the
     * view model already holds instead of reloading it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadHelloList()
    }

    override fun onDestroyView() {
        // Detaches the Epoxy adapter so the list does not keep the controller's views once the
        // fragment's view is gone.
        findView<EpoxyRecyclerView>(this, R.id.hello_message_controller)?.setAdapter(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The voice player is released only when the fragment itself is destroyed, so playback
        // survives a view recreation but not leaving the page.
        VoicePlayer.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentHook.start()
        findView<MaterialToolbar>(this, R.id.toolbar).setNavigationOnClickListener { v: View -> Unit }
        findView<MaterialToolbar>(this, R.id.toolbar).setOnMenuItemClickListener { item: MenuItem -> true }
        controller =
            SayHiMessageController().apply {
                // Text items and any type other than voice open the reply-type sheet for their sn.
                // Voice items play their remote URL keyed by the user id, and do nothing if the
                // URL is null.
                onItemClick = { with(it) {
                    if (isTextType) {
                        showImageSelection(sn)
                    } else if (isVoiceType) {
                        val voiceUrl = this.voiceUrl
                        // A logged-out user falls back to id 0, so playback still gets a unique
                        // id.
                        val userId = LoginManager.getUserId() ?: 0L
                        if (voiceUrl != null) {
                            VoicePlayer.playRemoteUrl(
                                activity = requireActivity(),
                                uniqueId = userId.toString(),
                                voiceUrl = voiceUrl,
                            )
                        }
                    } else {
                        showImageSelection(sn)
                    }
                } }
                // Editing always opens the reply-type sheet, whatever the item's type.
                onEditClick = {
                    showImageSelection(it.sn)
                }
            }
        findView<EpoxyRecyclerView>(this, R.id.hello_message_controller).setController(controller)
        // The observer gets the list and the loading flag as one pair and hands both to the
        // controller in a single setData call.
        viewModel.helloList
            .combineLiveData(viewModel.loading) { list: List<HelloMessageModel>?, loading: Boolean? ->
                Pair(list, loading)
            }
            .observe(viewLifecycleOwner) { (items, loading) ->
                controller.setData(items, loading)
                // Delete-selected is shown only when loading is exactly true, and select-all in
                // every other case. For example, a null flag hides delete and shows select-all, so
                // the two items are never visible together.
                findView<MaterialToolbar>(this, R.id.toolbar)
                    ?.menu
                    ?.findItem(R.id.menu_delete_selected)
                    ?.isVisible = loading == true
                findView<MaterialToolbar>(this, R.id.toolbar)
                    ?.menu
                    ?.findItem(R.id.menu_select_all)
                    ?.isVisible = loading != true
            }
    }

    /**
     * Resolves views through the shared ViewCache instead of looking them up directly.
     */
    override fun <T : View> findView(
        owner: ViewLookup,
        id: Int,
    ): T = viewFinder.findView(owner, id)

    /**
     * position is the item's sn. It is stored in imageQuality for any result of the sheet, even a
     * null or unknown choice, which opens nothing further. A later photo upload therefore targets
     * the most recently tapped item.
     */
    private fun showImageSelection(position: Int) {
        ModalRouter.getInstance().showModalFragment(
            "uploadReplySelection",
            mapOf("show_image_selection" to true),
        ) { choice: Int? ->
            imageQuality = position
            // 2 (the image option): camera or gallery, whose photo reaches onSelectImage
            if (choice == 2) ModalRouter.getInstance().showModalFragment("selectImageFrom", mapOf("canSelectPhoto" to true), PhotoSourceChoiceCallback(this) as (Int?) -> Unit)
            // 1 (text) and 3 (voice): the greeting's text or voice page, the list reloaded once it saves
            if (choice == 1) ModalRouter.getInstance().showModalFragment("uploadText", mapOf("sn" to position, "fromSayHi" to true), RefreshOnTrueLambda(this) as (Boolean?) -> Unit)
            if (choice == 3) ModalRouter.getInstance().showModalFragment("uploadVoice", mapOf("sn" to position, "fromSayHi" to true), RefreshOnTrueAltLambda(this) as (Boolean?) -> Unit)
        }
    }

    /**
     * Logs the path under the fragment's simple name only when g_2.b is set, then starts the
     * upload in the page's lifecycle scope.
     */
    private fun onSelectImage(path: String) {
        AppUiUtils.getFragmentSimpleName(this).let { tag ->
            if (g_2.b) {
                Log.d(tag, "on select image path -> $path")
            }
        }
        launchInLifecycle {
            SelectedImageUploadCoroutine2(this@SayHiReplyEditPage2, path)
        }
    }

    /**
     * quality is the item sn taken from imageQuality. Each failure step returns an errorResult,
     * and only a successful compress and upload reach updateHelloImage.
     */
    internal suspend fun uploadImageAndReply(
        path: String,
        quality: Int,
    ): Result<*> {
        // A detached fragment has no context, so the method returns an error with a null message.
        val ctx = context ?: return errorResult(null)
        val compressed = CompressUtil.compressImage(ctx, path)
        // A null or empty compressed path counts as a compression failure, and the upload is never
        // tried.
        if (compressed.isNullOrEmpty()) {
            return errorResult("压缩图片失败")
        }
        // getOrNull turns a failed upload into null, so it hits the same error as a missing URL.
        val uploaded = ctx.requestImageUploadBlocking(compressed).getOrNull()
        val imageUrl = uploaded?.url ?: return errorResult("上传图片失败")
        return callApiV2(null) { token: String ->
            AssistantService.updateHelloImage(token, quality, imageUrl)
        }
    }
}
