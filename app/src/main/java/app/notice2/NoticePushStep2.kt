package app.notice2

import app.login.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * On a ProfileInfoUpdate push: fetches the user's props again; LoginManager tells its listeners.
 * [completion] is the slot the caller fills with null; the coroutine is run by launch.
 */
class NoticePushStep2(private val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoginManager.refreshProps()
    }
}
