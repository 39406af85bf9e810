package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Starts [block] in the app-wide scope ([CoroutineLauncher]), outside any screen's lifetime. */
fun launchInAppScope(block: suspend CoroutineScope.() -> Unit): Job = CoroutineLauncher.launch(block)
