package app.userinfo

import android.location.Location
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import scope.task.LaunchScope
import kotlin.coroutines.Continuation

/**
 * The toolbar "more" task of the profile page: the more sheet, then a reload when the user was
 * blocked or unblocked ([UserProfileFragment.checkAndRefresh]). [completion] is the continuation
 * slot the Java callers pass (always null).
 */
class MoreClickCoroutine(
    val page: UserProfileFragment,
    val completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        page.checkAndRefresh()
    }
}

/**
 * The say-hi sent from the profile page's bottom bar once a [location] (or none) is known:
 * [locationUpdateJob] with the [follow] button. [completion] is the continuation slot the Java
 * callers pass (always null).
 */
class LocationUpdateJob(
    val page: UserProfileFragment,
    val location: Location?,
    val follow: MaterialButton,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        locationUpdateJob(page, location, follow)
    }
}
