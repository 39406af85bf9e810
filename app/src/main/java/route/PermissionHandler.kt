package route

import android.app.Activity
import android.content.Context
import app.route.PermissionAdapter
import com.hjq.permissions.XXPermissions
import com.blankj.utilcode.util.PermissionUtils
import location.PermissionManager
import location.PermissionResultHandler
import location.RationaleHandler

/**
 * The app's permission backend for location.PermissionManager (App sets it at start-up), on
 * utilcode's PermissionUtils (the settings step on XXPermissions). As with the app's other permission callbacks (PermissionRequestAdapter),
 * a PermissionCallback hears onRationale(list) when the permissions are granted and
 * onResult(list, deniedForever) when some are denied.
 */
class PermissionHandler : PermissionManager.PermissionHandler {
    override fun isGranted(context: Context, list: List<String>): Boolean =
        PermissionUtils.isGranted(*list.toTypedArray())

    // The settings dialog's "go": the app's settings page opens (the request is denied for good, so
    // Android would not ask again), and PermissionAdapter reports the outcome on return.
    override fun requestPermissions(
        activity: Activity,
        list: List<*>,
        permissionResultHandler: PermissionResultHandler
    ) {
        val permissions = list.map { it.toString() }
        XXPermissions.startPermissionActivity(activity, permissions, PermissionAdapter(permissionResultHandler))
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
