package pelvoza

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** A fragment whose tasks run on the main thread and are cancelled when it is destroyed. */
abstract class ScopedFragment : Fragment(), PelvoZa {

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun currentContext(): Context? = context

    /** The layout inflated as the fragment's view; 0 leaves the view to the subclass. */
    open val layoutId: Int
        get() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layoutId != 0) inflater.inflate(layoutId, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)

    /** Runs the block on the main thread after the delay, unless the fragment is destroyed first. */
    fun postDelayed(delayMillis: Long, block: () -> Unit) {
        launch {
            delay(delayMillis)
            block()
        }
    }

    /** Runs the block in this fragment's scope (main thread), cancelled when the fragment is destroyed. */
    fun launchScopedAsync(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

    /** True while the fragment is added to an activity. */
    fun isAttached(): Boolean = isAdded && activity != null

    /** True while the fragment is resumed. */
    fun isResumedState(): Boolean = isResumed

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
