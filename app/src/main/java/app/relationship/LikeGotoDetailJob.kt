/*
 * Opens the "user" route with the given UserInfo under the "userInfo" key, inside checkAuth using
 * the page's activity. It is launchable as a suspend (CoroutineScope) -> Unit, and the extra
 * constructor accepts a trailing null continuation from Java.
 */
package app.relationship

import app.auth.checkAuth
import app.navigation.ModalRouter
import cn.jalvatra.android.api.user.UserInfo
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LikeGotoDetailJob(
    private val page: Fragment,
    private val user: UserInfo
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use: the trailing continuation slot is unused (null). */
    constructor(page: Fragment, user: UserInfo, completion: Continuation<*>?) : this(page, user)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        checkAuth(page.requireActivity(), 39) {
            ModalRouter.instance().pushRoute("user", mapOf("userInfo" to user))
        }
    }
}
