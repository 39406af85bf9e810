package app.coroutines

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/** The user page's tap tasks name the screens' launcher here. */
typealias CoroutineLauncher = cn.jalvatra.android.scaffold.coroutines.CoroutineLauncher

/** A dispatcher that runs its tasks on [executor] (the say-hi request's IO pool). */
fun ExecutorDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
