package app.userdetail

import android.content.Context
import kotlin.coroutines.Continuation
import scope.task.LaunchScope

/**
 * The gift button's task on a user page: the page's `sendGiftAction` with the clicked view's
 * context. [completion] is the continuation slot the Java callers pass (always null). Built for
 * app.profile.ui.UserDetailFragment or for this package's [UserDetailFragment] (ActionClickListener 1).
 */
class SendGiftAction private constructor(private val send: suspend () -> Unit) : suspend (LaunchScope) -> Unit {

    constructor(
        fragment: app.profile.ui.UserDetailFragment,
        context: Context,
        completion: Continuation<*>?,
    ) : this({ fragment.sendGiftAction(context) })

    constructor(
        fragment: UserDetailFragment,
        context: Context,
        completion: Continuation<*>?,
    ) : this({ fragment.sendGiftAction(context) })

    override suspend fun invoke(scope: LaunchScope) {
        send()
    }
}
