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
