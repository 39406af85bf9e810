package pelvoza

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** An activity whose tasks run on the main thread and are cancelled when it is destroyed. */
abstract class ScopedActivity : AppCompatActivity(), PelvoZa {

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun currentContext(): Context? = if (isDestroyed) null else this

    /** Runs the block on the main thread after the delay, unless the activity is destroyed first. */
    fun postDelayed(delayMillis: Long, block: () -> Unit) {
        scope.launch {
            delay(delayMillis)
            block()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
