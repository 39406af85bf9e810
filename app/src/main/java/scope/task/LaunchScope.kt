package scope.task

import kotlinx.coroutines.CoroutineScope

/**
 * What a task's block runs in: the coroutine scope of its host, and the task's own handle
 * ([task]), with which the block may stop itself.
 */
class LaunchScope(scope: CoroutineScope, val task: QueryJob) : CoroutineScope by scope

/** The block receiver under its other name. */
typealias TaskScope = LaunchScope
