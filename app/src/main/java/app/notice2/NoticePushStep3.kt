package app.notice2

import cn.jalvatra.android.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * On a ProfileInfoUpdate push: reloads the profile into the activity's session view model.
 * [completion] is the slot the caller fills with null; the coroutine is run by launch.
 */
class NoticePushStep3(
    private val activity: MainActivity,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.sessionViewModel.refreshAsync()
    }
}
