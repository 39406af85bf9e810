/*
 * Opens a chat with the given user inside checkAuth, using the page's activity. The job is a
 * suspend (CoroutineScope) -> Unit, so it can be launched directly, and the extra constructor
 * accepts a trailing null continuation from Java.
 */
package app.relationship

import app.auth.checkAuth
import app.chat2.ChatRepo
import cn.jalvatra.android.api.user.UserInfo
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LikeGotoChatJob(
    private val page: Fragment,
    private val user: UserInfo
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use: the trailing continuation slot is unused (null). */
    constructor(page: Fragment, user: UserInfo, completion: Continuation<*>?) : this(page, user)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        checkAuth(page.requireActivity(), 33) {
            ChatRepo.startChat(user.userId)
        }
    }
}
