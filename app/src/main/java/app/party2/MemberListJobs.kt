@file:JvmName("MemberListJobs")

package app.party2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts the member list's refresh in [scope] (the view model's scope, so the load outlives the
 * page's view and ends when the view model is cleared).
 */
fun launch(scope: CoroutineScope, job: RefreshJob): Job = scope.launch {
    with(job) { this@launch.invoke() }
}

/** Starts the member list's next-page load in [scope], as [launch] does the refresh. */
fun launch(scope: CoroutineScope, job: LoadMoreJob): Job = scope.launch {
    with(job) { this@launch.invoke() }
}
