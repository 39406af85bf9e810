package app.gallery

import android.content.Context
import app.localimage.PhotoPicker
import app.localimage.SelectImageContext
import app.navigation.NavigationHost
import app.permission.PhotoCapture
import app.result.Result

/** The host itself, as the gallery page calls it: `ModalRouter.host()` is the installed router. */
operator fun NavigationHost.invoke(): NavigationHost = this

/**
 * The camera request with a compiled result action (a raw Function1 such as TakePhotoResultAction):
 * the action gets the capture's Result.
 */
fun PhotoCapture.requestCameraPermission(resultCallback: Function1<Result<String>, Any?>) =
    requestCameraPermission { result: Result<String> ->
        resultCallback(result)
        Unit
    }

/**
 * The photo picker with the page's context, which is null once the page has left its activity (then
 * nothing opens), and a compiled pick action (SelectPhotoResultAction) that gets the picked photo.
 */
fun PhotoPicker.pickPhoto(nav: NavigationHost, context: Context?, onSelect: Function1<SelectImageContext, Any?>) {
    if (context == null) return
    pickPhoto(nav, context) { onSelect(this) }
}
