package app.permission

import androidx.fragment.app.Fragment

/**
 * The permission requests of [AppUiUtils] in the Kotlin form the pages call them by (named
 * arguments, optional callbacks).
 */

/**
 * Asks for [permissions] with the standard reason text built from [title] (the feature) and
 * [reason] (the permission's name); the rationale, settings and confirm prompts all apply.
 * [onDenied] runs when some are denied (its flag: denied for good); [onGranted] runs when all are
 * granted.
 */
fun requestPermissionsWithReason(
    context: Fragment,
    title: String,
    reason: String,
    permissions: List<String>,
    uncheck: Boolean = false,
    onDenied: ((Boolean) -> Unit)? = null,
    onGranted: (() -> Unit)? = null
) {
    // 0xF0: every strategy on and the reason shown, as the Java pages' default calls do; uncheck and
    // the callbacks are the ones given.
    AppUiUtils.`requestPermissionsWithReason$default`(
        context, title, reason, permissions, uncheck, onDenied, onGranted, 0xF0
    )
}

/**
 * Asks for the permissions [requestCode] with the caller's own [reason] text; [permissionName] names
 * them in the denial prompts. Same prompts and callbacks as [AppUiUtils.requestPermissionsSimple].
 */
fun requestPermission(
    fragment: Fragment,
    reason: String,
    permissionName: String,
    requestCode: List<String>,
    onPermissionDenied: ((Boolean) -> Unit)? = null,
    onSucc: (() -> Unit)? = null
) {
    AppUiUtils.requestPermissionsSimple(fragment, reason, permissionName, requestCode, onPermissionDenied, onSucc)
}
