package chat.session

import android.content.Context
import app.background.AppScope
import app.chat2.ClearUnreadCountAction
import app.localimage.PhotoPicker
import app.localimage.SelectImageContext
import app.navigation.NavigationHost
import kotlinx.coroutines.Job

/** Runs the compiled unread-count clearing task on the app-wide scope. */
@Suppress("UNCHECKED_CAST")
fun AppScope.launch(action: ClearUnreadCountAction): Job =
    launch { (action as suspend () -> Any?).invoke() }

/** Picks a photo from a page that may have lost its context: without one nothing is picked. */
fun PhotoPicker.selectPhoto(nav: NavigationHost, context: Context?, onSelect: (SelectImageContext.() -> Unit)?) {
    if (context != null) {
        selectPhoto(nav, context, onSelect)
    }
}

/**
 * [scope.task.CoroutineScopes.launchTask] in the form with a delay and the default mask (bit 1: no
 * delay), as the CS page calls it.
 */
fun scope.task.CoroutineScopes.Companion.launchTask(
    host: kotlinx.coroutines.CoroutineScope,
    delayMillis: Long,
    block: suspend scope.task.LaunchScope.() -> Unit,
    mask: Int,
): scope.task.QueryJob = scope.task.CoroutineScopes.LaunchKt.launch(host, delayMillis, block, mask)

/** Opens [destination] with [args]; the compiled [onResult] gets the page's String result. */
fun app.navigation.NavigationHost.navigate(destination: String, args: Map<String, Any?>?, onResult: TitleSetter) =
    navigate<String>(destination, args) { onResult.invoke(it) }
