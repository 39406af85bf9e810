package route

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.PermissionUtils
import location.PermissionManager
import location.PermissionResultHandler
import location.RationaleHandler

/**
 * The app's permission backend for location.PermissionManager (App sets it at start-up), on
 * utilcode's PermissionUtils. As with the app's other permission callbacks (PermissionRequestAdapter),
 * a PermissionCallback hears onRationale(list) when the permissions are granted and
 * onResult(list, deniedForever) when some are denied.
 */
class PermissionHandler : PermissionManager.PermissionHandler {
    override fun isGranted(context: Context, list: List<String>): Boolean =
        PermissionUtils.isGranted(*list.toTypedArray())

    override fun requestPermissions(
        activity: Activity,
        list: List<*>,
        permissionResultHandler: PermissionResultHandler
    ) {
        val permissions = list.map { it.toString() }
        PermissionUtils.permission(*permissions.toTypedArray())
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: List<String>) {
                    // The whole request is allowed only when nothing was denied.
                    if (granted.size == permissions.size) permissionResultHandler.onAllowed()
                }

                override fun onDenied(deniedForever: List<String>, denied: List<String>) {
                    permissionResultHandler.onDenied()
                }
            })
            .request()
    }

    override fun showRationale(request: PermissionManager.PermissionRequest, rationaleHandler: RationaleHandler) {
        val permissions = request.permissions
        PermissionUtils.permission(*permissions.toTypedArray())
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: List<String>) {
                    if (granted.size == permissions.size) rationaleHandler.onRationale(granted)
                }

                override fun onDenied(deniedForever: List<String>, denied: List<String>) {
                    rationaleHandler.onResult(denied, deniedForever.isNotEmpty())
                }
            })
            .request()
    }
}
