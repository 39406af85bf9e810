package app.feed

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob
import pub.fury.meta.Failure

/**
 * The failure of a like/unlike call's result, as ThumbUpCoroutine2 reads it (`ret.second`): null
 * when the call succeeded.
 */
internal val Result<*>.second: Failure?
    get() = errorOrNull

/**
 * Launches the like or unlike request [block] in this scope (the discover feed's like click):
 * the job runs the request and updates the feed list once it answers.
 */
internal fun CoroutineScope.launch(block: ThumbUpCoroutine2): Job =
    launchJob { block.invoke() }
