package app.localimage

import android.content.Context
import android.net.Uri
import app.navigation.NavigationHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Picks one photo from the phone: shows the gallery sheet (route "gallerySelector",
 * GallerySelectorFragment), copies the chosen picture into the app's cache (HandleLocalImgJob)
 * and hands its path to [onSelect] on the main thread. Closing the sheet without a choice calls
 * nothing; a failed copy shows a toast (ImageResultHandler).
 */
object PhotoPicker {

    @JvmStatic
    fun selectPhoto(nav: NavigationHost, context: Context, onSelect: (SelectImageContext.() -> Unit)?) {
        nav.pushRouteWithCallback<Uri?>("gallerySelector", null, null, null) { uri ->
            if (uri != null) {
                val scope = MainScope()
                val onMain: (SelectImageContext) -> Unit = { picked ->
                    scope.launch { onSelect?.invoke(picked) }
                }
                @Suppress("UNCHECKED_CAST")
                val job = HandleLocalImgJob(
                    context, uri, null, { result -> scope.launch { ImageResultHandler(context, onMain).invoke(result) } }, null
                ) as suspend CoroutineScope.() -> Unit
                scope.launch(Dispatchers.IO, block = job)
            }
        }
    }

    /** Same as [selectPhoto]. */
    @JvmStatic
    fun pick(nav: NavigationHost, context: Context, onSelect: (SelectImageContext.() -> Unit)?) =
        selectPhoto(nav, context, onSelect)

    /** Same as [selectPhoto]. */
    @JvmStatic
    fun pickPhoto(nav: NavigationHost, context: Context, onSelect: (SelectImageContext.() -> Unit)?) =
        selectPhoto(nav, context, onSelect)
}
