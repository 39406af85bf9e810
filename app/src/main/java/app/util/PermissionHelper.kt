package app.util

import androidx.fragment.app.Fragment
import location.PermissionManager
import location.PermissionRequestKt

/** Builds the permission requests the chat pages run through [requestPermissionsWithDialog]. */
class PermissionHelper {

    class Request {

        /** A request for [permissions] on behalf of the fragment given to [target]. */
        class Builder {
            private var fragment: Fragment? = null
            var permissions: List<String> = emptyList()

            fun target(fragment: Fragment) {
                this.fragment = fragment
            }

            fun build(): PermissionManager.PermissionRequest {
                val builder = PermissionManager.PermissionRequest.PermissionRequestBuilder()
                fragment?.let { builder.setFragment(it) }
                builder.permissions = permissions
                return builder.build()
            }
        }
    }

    /** The outcome of a request: all granted, or denied (permanently when only settings can help). */
    interface Callback {
        fun onDenied(permissions: List<String>, permanently: Boolean)
        fun onGranted(permissions: List<String>)
    }
}

/**
 * Runs [request] with the reason/rationale/settings dialogs of [PermissionRequestKt.requestWithRationale];
 * [deniedStrategy] applies to each dialog's denial.
 */
fun requestPermissionsWithDialog(
    request: PermissionManager.PermissionRequest,
    reason: String,
    rationaleMsg: String,
    goSettingsMsg: String,
    deniedStrategy: Int,
    callback: PermissionHelper.Callback
) {
    PermissionRequestKt.requestWithRationale(
        request, reason, rationaleMsg, goSettingsMsg,
        deniedStrategy, deniedStrategy, deniedStrategy, true,
        object : PermissionManager.PermissionCallback {
            // A denial (CheckPermissionsAction, the rationale and settings dialogs); z: denied for good.
            override fun onResult(list: List<String>, z: Boolean) {
                callback.onDenied(list, z)
            }

            // requestWithRationale calls onRationale when everything is granted already
            // (CheckPermissionsAction → RationaleHandler.onRationale): no prompt, granted.
            override fun onRationale(list: List<*>) {
                callback.onGranted(list.map { it.toString() })
            }
        }
    )
}
