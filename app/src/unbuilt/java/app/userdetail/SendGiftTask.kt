package app.userdetail

import android.content.Context
import app.profile.ui.UserDetailFragment
import kotlin.coroutines.Continuation
import scope.task.LaunchScope

/**
 * The gift button's task on the user page: [UserDetailFragment.sendGiftAction] with the clicked
 * view's [context]. [completion] is the continuation slot the Java callers pass (always null).
 */
class SendGiftAction(
    val fragment: UserDetailFragment,
    val context: Context,
    val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        fragment.sendGiftAction(context)
    }
}
