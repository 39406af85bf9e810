package scope.task

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] on the main thread in this owner's lifecycle scope: dropped once the owner is destroyed. */
fun LifecycleOwner.launchWithLifecycle(block: Function0<*>): Job =
    lifecycleScope.launch { block() }
