package pelvoza

import android.content.Context
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/** A fragment whose tasks run on the main thread and are cancelled when it is destroyed. */
abstract class ScopedFragment : Fragment(), PelvoZa {

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun currentContext(): Context? = context

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
