package unread

import androidx.lifecycle.asFlow
import app.chat2.ChatRepo
import app.chat2.refreshChatListOnResume
import app.login.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlin.coroutines.Continuation

/**
 * The home frame's unread counts: each time the user is signed in (LoginManager's login state
 * turns true) the chat list is loaded, and ChatRepo's unread total (the chat tab's badge) follows
 * from it. Runs in UnreadChatViewModel's scope, so it ends with the activity.
 * [completion] is the slot the caller fills with null; the coroutine is run by launch.
 */
class UnreadCountStep(private val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoginManager.loginStateLive.asFlow()
            .filter { loggedIn -> loggedIn == true }
            .collect { ChatRepo.refreshChatListOnResume() }
    }
}
