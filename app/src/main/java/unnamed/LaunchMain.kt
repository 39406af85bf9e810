package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Starts [block] on the main thread without waiting for it (PayMgr hands the charge dialog over this way). */
fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = MainScope().launch(block = block)
