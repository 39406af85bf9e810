/*
 * Lets the user pick a local video, upload it and submit it for audit as a profile video
 * background, while showing the state of any earlier submission. onViewCreated reads the cached
 * login profile and audit info to pick one of three starting layouts, then wires the add, change
 * and submit buttons. Picking a video goes through the selectVideo route into bindVideo, which
 * stores selectedVideo and shows its preview. Submitting copies selectedVideo into pendingVideo,
 * which uploadVideo reads; the uploaded relative path, with the video's duration and size, is then
 * sent to the API and login info is refreshed.
 */
package app.profile.videobg

import android.util.Log
import android.util.TypedValue
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.internal.g_2
import cn.jalvatra.android.R
import app.api.callApiV2
import app.config.HostManager
import app.dialog.LoadingDialog
import app.login.LoginManager
import app.navigation.router
import app.navigation.open
import app.result.cancelled as cancelledResult
import app.result.Result
import app.ui.base.BaseWindowFragment
import app.view2.ViewCache
import app.view2.ViewLookup
import cn.jalvatra.android.features.kingkong.me.AuditStatus
import cn.jalvatra.android.features.profile.videobg.LocalVideo
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.showFailure
import location.showToast
import pub.fury.scaffold.upload.UploadResp
import upload.UploadManager
import upload.UploadSource

/**
 * Fragment window that is also its own ViewLookup: every findView call in this class goes through
 * the single ViewCache instance the page holds.
 */
class EditVideoBgPage : BaseWindowFragment(), ViewLookup {

    override val layoutId: Int = R.layout.activity_edit_video_bg

    private val viewFinder = ViewCache()

    override fun <T : View> findView(owner: ViewLookup, id: Int): T {
        return viewFinder.findView(owner, id)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        val editVideoBgToolbar = findView<MaterialToolbar>(this, R.id.edit_video_bg_toolbar)
        editVideoBgToolbar.setNavigationOnClickListener {
            requestCloseSelf()
        }

        val userRich = LoginManager.getUserInfo()
        val pathVideo = userRich?.videoBgPath
        val vpinfo = LoginManager.profileResp?.authStatusInfo?.videoBackground
        // Selecting is offered when no audit info exists or when AuditStatus reports it as
        // auditing or rejected. This check runs first, so audit info that matches it never reaches
        // the status 0 or 1 branches below.
        val canSelect = vpinfo == null
                || AuditStatus.isAuditing(vpinfo)
                || AuditStatus.isAuditRejected(vpinfo)
        // editing and audited compare the raw status field. If none of the three branches matches,
        // for example status 1 with an empty videoBgPath, the views keep their layout defaults.
        val editing = vpinfo != null && vpinfo.status == 0
        val audited = vpinfo != null && vpinfo.status == 1
        if (canSelect) {
            // 选择并上传
            val hint = findView<TextView>(this, R.id.setting_hint)
            hint.text = "点击加号上传背景视频"
            hint.alpha = 0.6f
            // 从主题属性解析文字颜色
            val themeContext = requireContext()
            val typedValue = TypedValue()
            // resolveAttribute gives either a resourceId, which must be looked up through
            // ContextCompat, or an inline color in data; the resourceId > 0 check picks between
            // the two.
            themeContext.theme.resolveAttribute(R.attr.colorOnSurface, typedValue, true)
            val hintColor = if (typedValue.resourceId > 0) {
                ContextCompat.getColor(themeContext, typedValue.resourceId)
            } else {
                typedValue.data
            }
            hint.setTextColor(hintColor)
            val btnUpload = findView<Button>(this, R.id.btn_upload)
            // The change button stays hidden in this state until bindVideo makes it visible.
            btnUpload.visibility = View.GONE
        } else if (editing) {
            // 正在审核
            val hint = findView<TextView>(this, R.id.setting_hint)
            hint.alpha = 1.0f
            val themeContext = requireContext()
            val typedValue = TypedValue()
            themeContext.theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
            val hintColor = if (typedValue.resourceId > 0) {
                ContextCompat.getColor(themeContext, typedValue.resourceId)
            } else {
                typedValue.data
            }
            hint.setTextColor(hintColor)
            hint.text = "视频背景正在火速审核中..."
            val btnUpload = findView<Button>(this, R.id.btn_upload)
            btnUpload.visibility = View.VISIBLE
            // The change button is shown disabled here, but showThumbnail below enables it when
            // the audit info carries a non-empty path.
            btnUpload.isEnabled = false

            //占位图
            vpinfo?.getAuditState()?.path?.let { path ->
                if (path.isEmpty().not()) {
                    // The audit path is relative, so it is prefixed with the content host: path
                    // a/b.mp4 becomes <contentHost>/a/b.mp4.
                    showThumbnail("${HostManager.contentHost}/$path")
                }
            }

        } else if (audited && !pathVideo.isNullOrEmpty()) {
            // 成功
            // 显示背景并提示拨打语音电话
            val hint = findView<TextView>(this, R.id.setting_hint)
            hint.text = "视频背景审核通过！快去拨打语音电话叭～"
            hint.alpha = 0.6f
            val themeContext = requireContext()
            val typedValue = TypedValue()
            themeContext.theme.resolveAttribute(R.attr.colorOnSurface, typedValue, true)
            val hintColor = if (typedValue.resourceId > 0) {
                ContextCompat.getColor(themeContext, typedValue.resourceId)
            } else {
                typedValue.data
            }
            hint.setTextColor(hintColor)

            val btnUpload = findView<Button>(this, R.id.btn_upload)
            btnUpload.visibility = View.VISIBLE
            btnUpload.isEnabled = true
            // The stored videoBgPath is passed as it is, without the host prefix used for the
            // audit path above.
            showThumbnail(pathVideo)

        }

        val btnNext = findView<Button>(this, R.id.btn_next)
        // Submit starts disabled. bindVideo enables it and showThumbnail disables it again.
        btnNext.isEnabled = false
        btnNext?.setOnClickListener {
            // The re-enable below is posted at once and does not wait for the coroutine, so the
            // button becomes clickable again 500 ms after the tap whatever the upload is doing.
            btnNext.isClickable = false
            MainScope().launch {
                val localVideo = selectedVideo
                if (localVideo == null) {
                    showToast("请选择视频后再提交", false)
                    return@launch
                } else {
                    // Copying selectedVideo into pendingVideo is what arms uploadVideo, which
                    // returns a cancelled result while pendingVideo is null.
                    pendingVideo = localVideo
                }
                val uploadResult = uploadVideo()
                // The save call gets the uploaded file's relative path plus the local video's
                // duration, width and height as Int values.
                val saveResult = uploadResult.flatMapAsync { uploadResultValue ->
                    callApiV2 {
                        VideoBgApi.ApiHolder.api().setVideoBackground(
                            authorization = it,
                            path = uploadResultValue.relPath(),
                            videoDuration = localVideo.duration.toInt(),
                            videoWidth = localVideo.width.toInt(),
                            videoHeight = localVideo.height.toInt()
                        )
                    }
                }

                if (saveResult is Result.Success) {
                    showToast("已提交审核", false)
                }//if: success

                // 提交成功后刷新资料
                val finalResult = when (saveResult) {
                    is Result.Error -> saveResult
                    is Result.Success -> LoginManager.getLoginInfo()
                    else -> throw RuntimeException("unknown Result type $saveResult")
                }

                // 最终处理结果分支
                when (finalResult) {
                    is Result.Success -> {
                        // The 500 ms pause and the attached and resumed check keep updateResult
                        // from running on a page that was closed during the wait.
                        delay(500L)
                        if (isAttached() && isResumedState()) {
                            updateResult(null)
                        }
                    }

                    is Result.Error -> {
                        showFailure(finalResult.error, false)
                    }
                }//when

            }//launch
            btnNext.postDelayed({ btnNext.isClickable = true }, 500)
        }

        val addView = findView<ImageView>(this, com.mobile.auth.R.id.add)
        addView?.setOnClickListener {
            it.isClickable = false
            MainScope().launch {
                // The route's result is cast to a nullable LocalVideo. A null result leaves
                // selectedVideo and the preview unchanged.
                router().openForResult("selectVideo") { result ->
                    val uri = result as LocalVideo?
                    // 选中的视频与待上传的不同则清空
                    if (pendingVideo != null && !(uri != null && pendingVideo?.id == uri.id)) {
                        pendingVideo = null
                    }
                    if (uri != null) {
                        // bindVideo is posted 50 ms later rather than called directly. It always
                        // sets selectedVideo but only updates the views if the page is resumed and
                        // attached by then.
                        postDelayed(50L) { bindVideo(uri) }
                    }
                }//openForResult
            }//launch
            it.postDelayed({ it.isClickable = true }, 500)
        }

        // The change button runs the same pick flow as the add button, with the same pendingVideo
        // rule.
        val editVideo = findView<Button>(this, R.id.btn_upload)
        editVideo?.setOnClickListener {
            it.isClickable = false
            MainScope().launch {
                router().openForResult("selectVideo") { result ->
                    val uri = result as LocalVideo?
                    // 选中的视频与待上传的不同则清空
                    if (pendingVideo != null && !(uri != null && pendingVideo?.id == uri.id)) {
                        pendingVideo = null
                    }
                    if (uri != null) {
                        postDelayed(50L) { bindVideo(uri) }
                    }
                }//openForResult
            }//launch
            it.postDelayed({ it.isClickable = true }, 500)
        }
    }

    /**
     * pendingVideo is what uploadVideo sends. selectedVideo is the last video bound through
     * bindVideo, and submit copies it over.
     */
    private var pendingVideo: LocalVideo? = null
    private var selectedVideo: LocalVideo? = null

    fun bindVideo(uri: LocalVideo) {
        this.selectedVideo = uri
        // When the page is not resumed and attached, only selectedVideo changes and every view
        // keeps its previous state.
        if (isResumedState() && isAttached()) {
            val hint = findView<TextView>(this, R.id.setting_hint)
            hint.text = "点击\"提交审核\"按钮提交审核"
            val btnUpload = findView<Button>(this, R.id.btn_upload)
            btnUpload.visibility = View.VISIBLE
            btnUpload.isEnabled = true
            val btnNext = findView<Button>(this, R.id.btn_next)
            btnNext.isEnabled = true
            findView<ImageView>(this, R.id.iv_video_bg).visibility = View.VISIBLE
            findView<ImageView>(this, R.id.playIcon).visibility = View.VISIBLE
            findView<ImageView>(this, com.mobile.auth.R.id.add).visibility = View.GONE
            // Glide loads a preview frame from the local video uri, then applies centre crop
            // followed by 8 dp rounded corners.
            Glide.with(findView<ImageView>(this, R.id.iv_video_bg))
                .asDrawable()
                .load(uri.uri)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8f)))
                .into(findView<ImageView>(this, R.id.iv_video_bg))

            val preview = findView<ImageView>(this, R.id.playIcon)
            preview?.setOnClickListener {
                preview.isClickable = false
                MainScope().launch {
                    // 从本地预览
                    val url = uri.uri.toString()
                    // The local uri is passed as a string under url with confirm false, the same
                    // arguments showThumbnail sends for a remote path.
                    router().open("videoSelectPreview", mapOf("url" to url, "confirm" to false))
                }//launch
                preview.postDelayed({ preview.isClickable = true }, 500)
            }//setOnClickListener
        }
    }

    private suspend fun uploadVideo(): Result<UploadResp> {
        // 选择了视频，开始上传
        val localVideo = pendingVideo ?: return cancelledResult()
        val ctx = context ?: return cancelledResult()

        // 显示上传中对话框
        LoadingDialog.show(router(), "上传中，请稍后...", false)
        // 上传
        val result = UploadManager.uploadVideoForAuth(ctx, localVideo.uri, localVideo.displayName, UploadSource.VIDEO)
        if (result is Result.Success) {
            val pic = result.value
            if (g_2.b) {
                Log.d("VIDEO", "upload video success. ${pic.relPath()}")
            }
            LoadingDialog.dismiss(router())
        }
        if (result is Result.Error) {
            if (g_2.e) {
                Log.w("VIDEO", "upload video failed. ${result.error.message}")
            }
            LoadingDialog.dismiss(router())
        }
        return result
    }

    /**
     * Shows an already submitted video from a remote path. It enables the change button and
     * disables submit, and it replaces the add icon with the thumbnail and play icon.
     */
    private fun showThumbnail(uri: String) {
        val btnUpload = findView<Button>(this, R.id.btn_upload)
        btnUpload.visibility = View.VISIBLE
        btnUpload.isEnabled = true
        val btnNext = findView<Button>(this, R.id.btn_next)
        btnNext.isEnabled = false
        findView<ImageView>(this, R.id.iv_video_bg).visibility = View.VISIBLE
        findView<ImageView>(this, R.id.playIcon).visibility = View.VISIBLE
        findView<ImageView>(this, com.mobile.auth.R.id.add).visibility = View.GONE
        Glide.with(findView<ImageView>(this, R.id.iv_video_bg))
            .load(uri)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8f)))
            .into(findView<ImageView>(this, R.id.iv_video_bg))

        // The play icon opens the preview route with the remote url, blocking repeat taps for 500
        // ms.
        findView<ImageView>(this, R.id.playIcon)?.setOnClickListener {
            it.isClickable = false
            MainScope().launch {
                val url = uri
                // 标记只预览
                router().open("videoSelectPreview", mapOf("url" to url, "confirm" to false))
            }
            it.postDelayed({ it.isClickable = true }, 500)
        }//setOnClickListener
    }

    companion object {
        /** Takes [video] as the chosen video (bindVideo); the compiled update/retry actions call it. */
        @JvmStatic
        fun valueSetter(page: EditVideoBgPage, video: LocalVideo) = page.bindVideo(video)

        /** Uploads the page's pending video (uploadVideo); the compiled upload continuation re-enters it. */
        @JvmStatic
        suspend fun upload(page: EditVideoBgPage): Result<UploadResp> = page.uploadVideo()
    }

}//class
