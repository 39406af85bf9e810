package app.profile.ui

import kotlin.coroutines.Continuation
import scope.task.LaunchScope

/**
 * A tap on a hobby of the profile editor: edits that hobby's tags (see [SaveHobbyJob]). A hobby
 * without a name has nothing to edit. [completion] is the unused continuation slot of the
 * coroutine form its callers build it in.
 */
class HobbyClickTask(
    private val page: ProfileEditPage,
    private val hobbyName: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        val name = hobbyName ?: return
        SaveHobbyJob(page, name).run()
    }
}
