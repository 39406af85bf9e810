package cn.jalvatra.android.scaffold.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts background work of the app's screens and view models. */
object CoroutineLauncher {

    /** Starts [block] in [scope]; the job ends with the scope. */
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
