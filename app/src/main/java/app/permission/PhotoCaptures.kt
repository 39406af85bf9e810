package app.permission

import app.ui.base.BaseWindowFragment

private typealias PhotoCaptureClass = PhotoCapture

/**
 * PhotoCapture for [fragment], in the form Kotlin pages call it with argument names:
 * [onPermissionDenied] gets the doNotAskAgain flag when the camera permission is refused.
 */
fun PhotoCapture(fragment: BaseWindowFragment, onPermissionDenied: (Boolean) -> Unit): PhotoCapture =
    PhotoCaptureClass(fragment, onPermissionDenied)
