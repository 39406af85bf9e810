/*
 * Publishes a new feed post from the compose page. It shows the loading dialog and resolves an
 * address line for the optional location, using the chosen language or else the system locale. It
 * refuses to post while any photo is still uploading or has failed. Otherwise it joins the photo
 * URLs and sends them through callApiV2 with SaveNewFeedCoroutine. Success launches a step that
 * dismisses the dialog and reports publishing to the page, while an error dismisses the dialog and
 * shows the failure.
 */
package app.feed

import android.location.Location
import android.util.Log
import app.api.callApiV2
import scope.task.CoroutineScopes
import app.dialog.LoadingDialog
import app.result.errorWithMessage as failureResult
import app.navigation.ModalRouter
import app.permission.AppUiUtils
import app.result.Result
import com.google.android.material.button.MaterialButton
import java.util.Locale
import location.LocationUtils
import location.showFailure

/**
 * NewFeedsUploadCoroutine.kt
 *
 * 功能：发布新动态，检查图片上传状态后保存动态内容，完成后关闭加载框。
 */
class NewFeedsUploadCoroutine(
    private val page: NewFeedsPage,
    private val location: Location?,
    private val button: MaterialButton,
    private val text: String) {
    suspend operator fun invoke() {
        LoadingDialog.show(ModalRouter.getInstance())
        val view = button
        // This block only geocodes the location to write a log line; the address actually posted
        // is looked up again below.
        location?.let {
            val context = view.context
            // 优先使用用户选择的语言，否则使用系统语言
            val language = context.getSharedPreferences("language", 0).getString("CHOOSE_LANGUAGE", null)
            val locale = language?.let { code -> Locale(code) } ?: context.resources.configuration.locales[0]
            val address = LocationUtils.getAddress(it.latitude, it.longitude, locale)
            val tag = AppUiUtils.getFragmentSimpleName(page)
            if (com.google.gson.internal.g_2.b) {
                Log.d(tag, "address -> $address lat -> ${it.latitude} long -> ${it.longitude}")
            }
        }

        val viewModel = page.viewModel
        val context = view.context
        val latitude = location?.latitude
        val longitude = location?.longitude
        val addressLine = if (latitude != null && longitude != null) {
            val language = context.getSharedPreferences("language", 0).getString("CHOOSE_LANGUAGE", null)
            val locale = language?.let { code -> Locale(code) } ?: context.resources.configuration.locales[0]
            LocationUtils.getAddress(latitude, longitude, locale)?.getAddressLine(0) ?: ""
        } else {
            ""
        }
        val images = viewModel.photos
        // The uploading check comes first, so one photo still uploading and another failed yields
        // the "uploading" message, not the failure one.
        val result = if (images.filterValues { it.isUploading }.isNotEmpty()) {
            failureResult("相片正在上传中...")
        } else if (images.filterValues { it.error != null }.isNotEmpty()) {
            failureResult("图片上传失败")
        } else {
            // URLs are joined in the map's iteration order, and a photo with no URL contributes an
            // empty string: URLs "a" and "b" give "a,b".
            val urls = images.values.joinToString(",") { it.url.orEmpty() }
            callApiV2(null) { token ->
                SaveNewFeedCoroutine(text, urls, latitude, longitude, addressLine).invoke(token)
            }
        }

        // Both branches dismiss the loading dialog through a separately launched action tied to
        // the page.
        when(result) {
            is Result.Success -> CoroutineScopes.launch(page) {
                DismissAndPublishAction(page).invoke()
            }
            is Result.Error -> {
                val error = result.error
                CoroutineScopes.launch(page) {
                    HideLoadingAction(page).invoke()
                }
                // The failure is shown right away, without waiting for the launched dismiss step
                // to run.
                showFailure(error, false)
            }
        }
    }

    private class DismissAndPublishAction(private val page: NewFeedsPage) {
        operator fun invoke() {
            LoadingDialog.dismiss(ModalRouter.getInstance())
            page.publishResult(true)
        }
    }

    private class HideLoadingAction(private val page: NewFeedsPage) {
        operator fun invoke() {
            LoadingDialog.dismiss(ModalRouter.getInstance())
        }
    }
}
