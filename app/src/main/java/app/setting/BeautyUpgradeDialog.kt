/*
 * Records when the prompt was shown, then asks whether to upgrade video beauty. On confirmation it
 * opens the configured beauty URL in an external viewer, and shows a toast if the URL is missing
 * or no app can open it.
 */
package app.setting

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.config.ConfigManager
import app.dialog.ConfirmDialog
import app.storage.MmkvStore
import location.showToast

suspend fun showBeautyUpgradeDialog(context: Context) {
    // The timestamp is stored before the dialog appears, so it is saved even when the user
    // declines or dismisses it.
    MmkvStore.default.putLong("beauty_guide", System.currentTimeMillis())
    val result = ConfirmDialog.Factory.showAndAwait(
        "提示", "是否需要升级\"视频美颜\"功能？", cancelable = true, canceledOnTouchOutside = true,
        showClose = false, showNegative = true, singleButton = false,
        negativeText = "暂不升级", positiveText = "立即升级"
    )
    if (result != true) return
    val url = ConfigManager.thirdPlatform?.internalConfig?.beautyUrl?.url
    if (url.isNullOrEmpty()) {
        showToast("数据错误，请稍后再试", false)
        return
    }
    try {
        val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent1)
    } catch (ignored: ActivityNotFoundException) {
        showToast("打开浏览器失败，请确认手机上安装了浏览器", false)
    }
}
