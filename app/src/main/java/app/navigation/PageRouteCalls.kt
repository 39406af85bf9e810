package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dialog.LoadingDialog

// The call forms the login, auth, setting and teenager pages write on their router
// (ModalRouter.getInstance()), each done through the NavigationHost calls above.

/** Closes the page on top of this router (pops it with no result). */
fun NavigationHost.closeSelf() {
    val page = current ?: return
    setProperty(null, page.javaClass)
}

/** Opens [destination] on this router. */
fun NavigationHost.navigateTo(destination: String) {
    pushRoute(destination, null, null, null)
}

/** Shows the dialog or page under [destination] (no arguments, no result wanted). */
fun NavigationHost.show(destination: String) {
    pushRoute(destination, null, null, null)
}

/** Opens [destination] with [args] and suspends until it hands back its result. */
suspend fun <T> NavigationHost.request(destination: String, args: Map<String, Any?>?): T =
    awaitRoute(destination, null, null) { map ->
        args?.forEach { (key, value) ->
            if (value != null) {
                map[key] = value
            }
        }
    }

/** Opens [destination] with the values of [args]; [callback] gets the result it hands back. */
fun NavigationHost.showForResult(destination: String, args: Bundle?, callback: (Any?) -> Unit) {
    val map = args?.keySet()?.associateWith { args.get(it) }
    pushRouteWithCallback<Any?>(destination, map, null, null, callback)
}

/** Closes the modal [page], handing [result] to whoever opened it. */
fun NavigationHost.closeModal(page: Fragment, result: Any?) {
    dismissWithResult(page, result)
}

/** Shows the loading dialog with [msg] on this router. */
fun NavigationHost.showLoadingDialog(msg: String?) {
    LoadingDialog.show(this, msg)
}

/** Closes the loading dialog of this router. */
fun NavigationHost.dismissLoadingDialog() {
    LoadingDialog.dismiss(this)
}
