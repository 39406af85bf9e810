package utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob

/** Where list rows run their click work: the main thread, in a scope no single screen owns. */
object CoroutineUtils {
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The main-thread scope (one failed task doesn't cancel the others). */
    @JvmStatic
    fun getMainDispatcher(): CoroutineScope = mainScope

    /** The same scope under the name the say-hi dialog's buttons use. */
    @JvmStatic
    fun mainDispatcher(): CoroutineScope = mainScope

    /** Rethrows the failure a click coroutine was resumed with, before it does its work. */
    @JvmStatic
    fun throwOnFailure(result: Any?) = ResumeResults.throwOnFailure(result)

    /** A new main-thread scope, one per tap, for the relation rows' click work. */
    @JvmStatic
    fun createScope(): CoroutineScope = MainScope()
}
