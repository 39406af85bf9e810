package pub.fury.im.call.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] on the main thread as a task of this scope (an activity's tasks end with it). */
fun CoroutineScope.launchOnUi(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.Main, block = block)
