/*
 * Uploads the page's recording and attaches it to a say-hi or reply item. Recordings under 5
 * seconds are rejected before the loading dialog appears. Once shown, the dialog is dismissed on
 * every later exit. The file upload must return a URL before the item is updated with type
 * "voice", the URL and the duration. A success toast and a 200 ms pause come before the true
 * result is published.
 */
package app.assistant

import cn.jalvatra.android.R
import android.content.Context
import app.api.callApiV2
import app.dialog.LoadingDialog
import location.showFailure
import location.showResToast
import app.navigation.ModalRouter
import app.permission.AppUiUtils.showToastFromResource
import app.result.Result
import kotlinx.coroutines.delay
import upload.UploadType
import upload.uploadFile

class UploadVoiceMsg(private val page: UploadVoicePage, val context: Context) {

  suspend fun invoke() {
    val secs = page.recordDurationSec
    if (secs < 5) {
      showToastFromResource(context, R.string.record_short_warn)
      return
    }

    LoadingDialog.show(ModalRouter.getInstance())
    val voicePath = page.audioFilePath
    val result = uploadFile(context, voicePath, UploadType.VOICE)
    // A failed upload or one that returns no URL ends here, and the item API is never called.
    val voice = result.getOrNull()?.url ?: run {
      showResToast(R.string.upload_failed)
      LoadingDialog.dismiss(ModalRouter.getInstance())
      return
    }
    val fromSayHi = page.isFromSayHi()
    val item = page.sn
    // The duration is read again from the page and converted to Int for the API's last argument.
    val duration = page.recordDurationSec.toInt()

    val response = if (fromSayHi) {
      callApiV2 { AssistantApi.get().updateHiItem(it, item, "voice", "", "", voice, duration) }
    } else {
      callApiV2 { AssistantApi.get().updateReplyItem(it, item, "voice", "", "", voice, duration) }
    }
    if (response is Result.Success) {
      showToastFromResource(context, R.string.upload_success)
      LoadingDialog.dismiss(ModalRouter.getInstance())
      delay(200L)
      page.publishResult(true)
    }
    if (response is Result.Error) {
      LoadingDialog.dismiss(ModalRouter.getInstance())
      showFailure(response.error, false)
    }
  }
}
