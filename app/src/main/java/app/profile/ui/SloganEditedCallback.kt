package app.profile.ui

import android.widget.LinearLayout
import app.navigation.NavigationHost
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * What the slogan editor ("editSlogan") hands its text to: the new slogan is saved for the page
 * (UpdateSloganJob). The editor closed without a text (null) saves nothing.
 */
class SloganEditedCallback(
    private val page: ProfileEditPage,
    private val sloganLayout: LinearLayout
) : (String?) -> Unit {

    override fun invoke(slogan: String?) {
        if (slogan == null) return
        MainScope().launch { UpdateSloganJob(page, slogan, sloganLayout).run() }
    }
}

/** Pushes the route [key] with [payload] as its arguments; [callback] gets the result it hands back. */
internal fun <T> NavigationHost.navigate(key: String, payload: Map<String, Any?>?, callback: (T) -> Unit) {
    pushRouteWithCallback<T>(key, payload, null, null, callback)
}
