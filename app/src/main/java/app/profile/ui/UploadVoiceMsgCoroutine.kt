/*
 * Uploads a recorded voice slogan and registers it with the profile API while a loading dialog is
 * shown. UploadVoiceMsgCoroutine is the suspend lambda that runs uploadVoiceMsg for one page and
 * context. The extension checks the recording length, uploads the file, then sends the returned
 * URL with the duration. A successful save publishes true to the page, a failed upload shows a
 * toast, and an API error shows the failure.
 */
package app.profile.ui

import android.content.Context
import app.api.callApiV2
import app.coroutines.CoroutineUtils
import app.dialog.LoadingDialog
import app.net.ApiService
import app.permission.AppUiUtils
import app.result.Result
import app.navigation.ModalRouter
import cn.jalvatra.android.R
import cn.jalvatra.android.api.profile.VoiceSloganDemoResp
import location.showFailure
import location.showResToast
import upload.UploadSource as UploadState
import upload.VoiceUtils

private suspend fun VoiceSignPage.uploadVoiceMsg(ctx: Context) {
    // Too short a recording is rejected before the dialog or any network call, so nothing needs
    // dismissing here.
    if (recordDuration < 5) {
        AppUiUtils.showToastFromResource(ctx, R.string.voice_slogan_too_short_tip)
        return
    }
    LoadingDialog.show(ModalRouter.getInstance())
    val voiceFilePath = audioFilePath
    val result = CoroutineUtils.runSuspend { VoiceUtils.uploadVoiceMsg(ctx, voiceFilePath, UploadState.VOICE) }
    val url = result.value?.url
    // A null URL means the upload failed; the slogan API is then not called.
    if (url == null) {
        val builder = ModalRouter.getInstance()
        LoadingDialog.dismiss(builder)
        location.showResToast(R.string.upload_voice_failed_tip)
        return
    }

    // The duration is passed through toInt, which drops any fraction.
    val sloganResult = callApiV2 {
        ApiService.voiceDemoProfile(
            it,
            voice = url,
            duration = recordDuration.toInt()
        )
    }
    // Only Success and Error dismiss the dialog; any other result leaves it shown.
    when (sloganResult) {
        is Result.Success<VoiceSloganDemoResp> -> {
            val resp = sloganResult.value
            val builder2 = ModalRouter.getInstance()
            LoadingDialog.dismiss(builder2)
            this@uploadVoiceMsg.publishResult(true)
        }
        else -> {}
    }
    when (sloganResult) {
        is Result.Error<VoiceSloganDemoResp> -> {
            val err = sloganResult.error
            val builder3 = ModalRouter.getInstance()
            LoadingDialog.dismiss(builder3)
            location.showFailure(err, false)
        }
        else -> {}
    }
}

/**
 * VoiceSignPage's submit job (its record button, once a recording is ready): uploads the recording
 * and saves it as the voice slogan (see [uploadVoiceMsg]). [completion] is the unused continuation
 * slot of the coroutine form its callers build it in.
 */
class UploadVoiceMsgCoroutine(
    private val page: VoiceSignPage,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (scope.task.LaunchScope) -> Unit {

    /**
     * The launch scope is not used; all the work is in uploadVoiceMsg.
     */
    override suspend fun invoke(scope: scope.task.LaunchScope) {
        page.uploadVoiceMsg(context)
    }
}
