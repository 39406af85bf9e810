package scope.task

/** Starts [block] in this host's scope, after [delayMillis] when above 0 (see CoroutineScopes.launch). */
@JvmOverloads
fun CoroutineScopes.launch(delayMillis: Long = 0L, block: suspend LaunchScope.() -> Unit): QueryJob =
    CoroutineScopes.launch(this, delayMillis, block)

/** Starts [block] in this host's scope at once. */
fun CoroutineScopes.launchTask(block: suspend LaunchScope.() -> Unit): QueryJob =
    CoroutineScopes.launch(this, 0L, block)

/** Starts [block] in this host's scope after [delayMillis]. */
fun CoroutineScopes.launchDelayed(delayMillis: Long, block: suspend LaunchScope.() -> Unit): QueryJob =
    CoroutineScopes.launch(this, delayMillis, block)

/** Starts [block] in [host]'s scope at once, on the main thread. */
fun launchOnMain(host: kotlinx.coroutines.CoroutineScope, block: suspend LaunchScope.() -> Unit): QueryJob =
    CoroutineScopes.LaunchKt.launchOnMain(host, block)
