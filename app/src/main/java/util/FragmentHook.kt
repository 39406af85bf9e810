package util

import app.permission.PhotoCapture
import app.ui.base.BaseWindowFragment

/**
 * The camera hook of a page that lets the user take a photo: [start] registers the page's camera
 * launcher (PhotoCapture.launchCamera), which must run while the view is created, before any
 * permission request; [onPermission] gets the outcome of the camera-permission request.
 * SayHiReplyEditPage does the same through PhotoCapture directly.
 */
class FragmentHook(fragment: BaseWindowFragment, onPermission: (Boolean) -> Unit) {
    val capture = PhotoCapture(fragment, onPermission)

    fun start() {
        capture.launchCamera()
    }
}
