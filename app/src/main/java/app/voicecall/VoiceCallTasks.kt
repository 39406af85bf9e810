package app.voicecall

import android.content.Context
import android.location.Location
import cn.jalvatra.android.api.user.UserInfo
import scope.task.LaunchScope
import kotlin.coroutines.Continuation

/*
 * The tasks the voice-call list starts from its item callbacks (CoroutineScopes.launch): each
 * holds what its callback hands it and runs the list's suspend function for it. The completion is
 * the continuation slot the callers pass (null): the tasks do not use it.
 */

/** Say-hi with the location to a user of the list. */
class LocationActionCoroutine(
    private val context: Context,
    private val location: Location?,
    private val user: UserInfo,
    private val fragment: UsersVoiceCallFragment,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = locationAction(fragment, user, location, context)
}

/** A tap on a user: the user card. */
class UserItemClickCoroutine(
    private val fragment: UsersVoiceCallFragment,
    private val user: UserInfo,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = userItemClick(fragment, user)
}

/** The chat button of a user. */
class ItemActionClickCoroutine(
    private val fragment: UsersVoiceCallFragment,
    private val user: UserInfo,
    private val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) = itemActionClick(fragment, user)
}
