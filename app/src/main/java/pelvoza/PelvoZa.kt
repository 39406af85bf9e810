package pelvoza

import android.content.Context
import scope.task.CoroutineScopes

/**
 * A screen with its own task scope (ScopedFragment, ScopedDialog, ScopedBottomSheet,
 * ScopedActivity): tasks launched on it end when it is destroyed.
 */
interface PelvoZa : CoroutineScopes, ScopeHolder {

    /** The context the screen is attached to now, or null once it is gone. */
    fun currentContext(): Context?
}
