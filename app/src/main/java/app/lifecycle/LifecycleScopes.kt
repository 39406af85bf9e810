package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The coroutine scope of a lifecycle owner; blocks started through it are cancelled when the
 * owner is destroyed.
 */
class LifecycleScopes private constructor(private val owner: LifecycleOwner) {

    /** Starts block once the owner is at least STARTED; it pauses while the owner is stopped. */
    @Suppress("DEPRECATION")
    fun launchOnStart(block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launchWhenStarted(block)

    companion object {
        @JvmStatic
        fun scopeOf(owner: LifecycleOwner): LifecycleScopes = LifecycleScopes(owner)
    }
}
