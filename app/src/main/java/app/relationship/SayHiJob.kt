package app.relationship

import android.content.Context
import android.location.Location
import cn.jalvatra.android.api.user.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The like list's say-hi click, once the location has arrived (FriendListFragment2.sayHiTo launches
 * it on the page's scope): greets [user] through [LikeSayHiJob].
 */
class SayHiJob(
    private val context: Context,
    private val location: Location?,
    private val user: UserInfo,
    private val page: FriendListFragment2,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use: the trailing continuation slot is unused (null). */
    constructor(context: Context, location: Location?, user: UserInfo, page: FriendListFragment2, completion: Continuation<*>?) :
        this(context, location, user, page)

    override suspend fun invoke(scope: CoroutineScope) = LikeSayHiJob(context, location, user, page).run()
}
