package app.assistant

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import app.api.callApiV2
import app.login.LoginManager
import app.permission.CompressUtil
import app.me.PhotoCaptureDefaults
import app.permission.PhotoCapture
import app.permission.getFragmentSimpleName
import app.result.Result
import app.result.ResultHelper
import app.ui.base.BaseWindowFragment
import app.voice.VoicePlayer
import cn.jalvatra.android.features.setting.msgass.ReplyListController
import cn.jalvatra.android.R
import location.combineLiveData
import scope.task.CoroutineScopes
import upload.UploadDispatcher
import upload.uploadFile

/**
 * Lists say-hi replies. Text items open the editor, voice items play their URL, and a picked image
 * is compressed, uploaded and attached to the reply at replyIndex.
 */
class SayHiReplyEditPage : BaseWindowFragment() {

    override val layoutId: Int get() = R.layout.fragment_hi_reply_setting_manage

    private val viewModelDelegate by viewModels<HelloReplyViewModel>()
    /**
     * Built on first use. Its callback receives the path of the selected image.
     * (PhotoCapture's second argument is its camera-permission-denied callback, which gets the
     * doNotAskAgain flag, not a path: it shows the usual denial toast here. A taken photo's path
     * comes through requestCameraPermission's result: ImageSourceCallback asks with TakePhotoCallback.)
     */
    @JvmField
    val controllerLazy: Lazy<PhotoCapture> = lazy { PhotoCapture(this, PhotoCaptureDefaults) }

    private lateinit var controller: ReplyListController
    /**
     * Reply that an uploaded image is attached to; selectedImageUploadCoroutine reads it.
     */
    @JvmField
    var replyIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded in onCreate, so a view recreated from the back stack keeps the list instead of
        // reloading it.
        getViewModel().loadReplyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controllerLazy.launchCamera()

        actionBar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        actionBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_finish -> {
                    getViewModel().finishEdit()
                }
                R.id.action_edit -> {
                    getViewModel().startEdit()
                }
            }
            // Every menu click counts as handled, including unlisted ids.
            return@setOnMenuItemClickListener true
        }

        controller = ReplyListController()
        controller.setOnEditClick {
            openReplyEditor(it.sn)
        }
        controller.setOnItemClick { with(it) {
            when {
                isTextType() -> {
                    openReplyEditor(sn)
                }
                isVoiceType() -> {
                    val voice = voiceUrl
                    // Without a user id, playback gets "0".
                    val uid = LoginManager.getUserId() ?: 0L
                    if (voice != null) {
                        VoicePlayer.playRemoteUrl(requireContext(), uid.toString(), voice)
                    }
                }
                else -> {
                    openReplyEditor(sn)
                }
            }
        } }

        recyclerView.setController(controller)

        // Update the list and show either the finish or the edit action
        val combine = combineLiveData(
            getViewModel().replyList,
            getViewModel().loading,
        ) { list, loading -> Pair(list, loading) }
        combine.observe(viewLifecycleOwner) {
            controller.setData(it.first, it.second)
            // Only an explicit true shows finish. False or null shows edit.
            if (it.second == true) {
                actionBar?.menu?.findItem(R.id.action_finish)?.isVisible = true
                actionBar?.menu?.findItem(R.id.action_edit)?.isVisible = false
            } else {
                actionBar?.menu?.findItem(R.id.action_finish)?.isVisible = false
                actionBar?.menu?.findItem(R.id.action_edit)?.isVisible = true
            }
        }
    }

    private fun openReplyEditor(replyIndex: Int) {
        runDelayed(0L, UserPage(this, replyIndex))
    }

    private fun handleSelectedImage(path: String) {
        val tag = this.getFragmentSimpleName()
        if (BuildConfig.DEBUG) Log.d(tag, "on select image path -> $path")

        CoroutineScopes.launch(this) {

            selectedImageUploadCoroutine(path)
        }

    }

    suspend fun uploadImage(path: String, replyIndex: Int): Result<*> {
        // A detached fragment has no context, so this fails with a null message.
        val ctx = context ?: return ResultHelper.failWith(null)

        val uploadPath = CompressUtil.compressImage(ctx, path)
        // Each step returns a failure Result instead of throwing, so callers check only Success or
        // Error.
        if (uploadPath.isNullOrEmpty()) return ResultHelper.failWith("压缩图片失败")
        val uploadResp = uploadFile(ctx, uploadPath, null, UploadDispatcher).getOrNull()
        val imageUrl = uploadResp?.url ?: return ResultHelper.failWith("上传图片失败")
        return callApiV2(null, HiReplyImageUpdateCoroutine(replyIndex, imageUrl))
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so the adapter is detached here.
        recyclerView?.adapter = null
        super.onDestroyView()
    }

    fun getViewModel(): HelloReplyViewModel = viewModelDelegate

    companion object {
        /** The class-init marker the shared click dispatcher (app.auth.ActionClickListener) reads before it touches the page. */
        const val DEFAULT_ARG = 0

        /** The page's image-path handler in the static form its Java photo callbacks call. */
        @JvmStatic
        fun handleSelectedImage(page: SayHiReplyEditPage, path: String) {
            page.handleSelectedImage(path)
        }

        /** [uploadImage] of [page] in the static form its Java continuation calls. */
        @JvmStatic
        suspend fun uploadImage(page: SayHiReplyEditPage, path: String, replyIndex: Int): Result<*> =
            page.uploadImage(path, replyIndex)
    }
}

// The views of fragment_hi_reply_setting_manage, formerly reached through kotlinx.android.synthetic.
private val SayHiReplyEditPage.actionBar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.actionBar)
private val SayHiReplyEditPage.recyclerView get() = requireView().findViewById<com.airbnb.epoxy.EpoxyRecyclerView>(R.id.recyclerView)

/** The photo capture behind [SayHiReplyEditPage.controllerLazy], built on first use. */
private fun Lazy<PhotoCapture>.launchCamera() = value.launchCamera()
