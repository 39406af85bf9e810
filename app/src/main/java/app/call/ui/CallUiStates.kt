package app.call.ui

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import scope.QueryState

// The screen states the call page checks before each timer tick.

/** True once the fragment has its activity and view and is not being removed. */
val Fragment.isFragmentReady: Boolean
    get() = isAdded && !isRemoving && activity != null && view != null

/** True while the fragment's view is in a window. */
val Fragment.isViewAttached: Boolean
    get() = view?.isAttachedToWindow == true

/** Whether the screen's task scope still runs. */
val CoroutineScope.scopeState: QueryState
    get() = QueryState.of(this)

/** Posts work to the main thread, independent of any screen. */
object ContextLauncher {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun postDelayed(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMillis)
    }
}
