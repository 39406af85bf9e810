/*
 * Uploads a photo the user picked or took as the new profile avatar. It runs as a suspend
 * extension on ProfileEditPage, wrapped by AvatarUploadCoroutine so a launcher can start it in the
 * page's scope. When useEditGallery is off, the path goes straight to selectImageViewModel.
 * Otherwise the steps run in a fixed order: show the loading dialog, compress the file, upload the
 * compressed copy, then save the returned URL through editViewModel. Each failure branch and the
 * success branch dismiss the dialog before showing their message.
 */
package app.profile.ui

import android.content.Context
import android.util.Log
import app.dialog.LoadingDialog
import app.navigation.ModalRouter
import app.permission.CompressUtil
import app.permission.showToast
import app.permission.showToastFromResource
import app.permission.tagOf
import app.result.Result
import cn.jalvatra.android.R
import location.showFailure
import upload.UploadMode
import upload.uploadImageSuspend

internal suspend fun ProfileEditPage.uploadAvatar(context: Context, path: String) {
        val tag = tagOf(this)
        if (com.google.gson.internal.g_2.b) {
            "on select image path -> $path".let { Log.d(tag, it.toString()) }
        }

        // This check comes before LoadingDialog.show, so returning early here leaves no dialog to
        // dismiss.
        if (!useEditGallery) {
            // 不压缩上传时，直接交给 ViewModel 处理
            selectImageViewModel.value.onSelectedImage(requireContext(), path)
            return
        }
        LoadingDialog.show(ModalRouter.getInstance())

        // A null or empty result counts as a failed compression, and in that case nothing is
        // uploaded.
        val compressedPath = CompressUtil.compressImage(context, path)
        if (compressedPath.isNullOrEmpty()) {
            LoadingDialog.dismiss(ModalRouter.getInstance())
            showToastFromResource(context, R.string.select_and_upload_avatar_content_compression_failed_retry)
            return
        }

        // The compressed copy is uploaded, not the original file at path.
        val stagingUpload = uploadImageSuspend(context, compressedPath, UploadMode.IMAGE)

        val uploadResp = stagingUpload.getValue()
        val remoteUrl = uploadResp?.url


        // The upload counts as failed if an error is set or if the response has no usable url, for
        // example a value with an empty url.
        if (stagingUpload.getError() != null || remoteUrl.isNullOrEmpty()) {
            LoadingDialog.dismiss(ModalRouter.getInstance())
            showToastFromResource(context, R.string.content_upload_failed_retry)
            return
        }

        val uploadResult = editViewModel.updateAvatar(avatarUrl = remoteUrl)
        if (uploadResult is Result.Success) {
            LoadingDialog.dismiss(ModalRouter.getInstance())
            showToast(context, "头像更新成功")
            // The local original path is passed here, not the compressed copy or remoteUrl, and
            // the profile view model is then refreshed.
            editViewModel.refreshAvatar(path)
            userProfileViewModel.refresh()
        }

        if (uploadResult is Result.Error) {
            LoadingDialog.dismiss(ModalRouter.getInstance())
            showFailure(uploadResult.error, false)
        }

    }

/**
 * The avatar upload as the task the photo callbacks (PhotoSelectHandler, TakePhotoHandler) launch
 * in the page's scope: [uploadAvatar] of the picked or taken photo at [path]. The last constructor
 * argument is the completion slot of the compiled form its callers build it in, unused.
 */
class AvatarUploadCoroutine(
    private val page: ProfileEditPage,
    private val context: Context,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * The scope argument is not used, and the work runs entirely inside uploadAvatar.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        page.uploadAvatar(context, path)
    }
}
