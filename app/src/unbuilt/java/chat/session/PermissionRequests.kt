package chat.session

import androidx.fragment.app.Fragment
import app.permission.AppUiUtils

/**
 * Asks for [requestCode] (the permissions of a group) with [reason] shown first; a refusal offers
 * to ask again and then to open the settings ([AppUiUtils.requestPermissions]).
 * [onPermissionDenied] gets whether all were granted (false), [onSucc] runs once they are.
 */
fun requestPermission(
    fragment: Fragment,
    reason: String,
    permissionName: String,
    requestCode: List<String>,
    onPermissionDenied: (Boolean) -> Unit,
    onSucc: () -> Unit,
) {
    AppUiUtils.requestPermissions(
        fragment, reason, permissionName, requestCode, 1, 1, 1, true, false,
        onPermissionDenied, onSucc
    )
}
