package app.me

import androidx.lifecycle.lifecycleScope
import app.permission.AppUiUtils
import app.permission.PhotoCapture
import app.result.Result
import app.ui.base.BaseWindowFragment
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pelvoza.ScopedFragment

/** The camera-permission refusal of the basic profile page: a toast, whatever the doNotAskAgain flag. */
object PhotoCaptureDefaults : (Boolean) -> Unit {
    override fun invoke(doNotAskAgain: Boolean) {
        AppUiUtils.showToast(Utils.getApp(), "未能获取到相机权限")
    }
}

/** Asks for the camera permission and shoots a photo; [onResult] gets the photo's path or the failure. */
fun PhotoCapture.takePhoto(onResult: Result<String>.() -> Unit) {
    requestCameraPermission { result -> result.onResult() }
}

/** Runs [task] on the main thread after [delayMillis], unless the fragment is destroyed first. */
fun ScopedFragment.postDelayed(delayMillis: Long, task: Runnable) {
    postDelayed(delayMillis) { task.run() }
}

/** Runs [block] in the view's lifecycle scope: cancelled when the page's view is destroyed. */
fun BaseWindowFragment.launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch(block = block)
