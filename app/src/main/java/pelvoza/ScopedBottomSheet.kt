package pelvoza

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/** A bottom sheet whose tasks run on the main thread and are cancelled when it is destroyed. */
abstract class ScopedBottomSheet : BottomSheetDialogFragment(), PelvoZa {

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun currentContext(): Context? = context

    /**
     * The layout inflated as the sheet's view; 0 leaves the view to the subclass. Sheets name it
     * in several ways (the properties layoutResId, layoutId or layoutRes, or the function
     * layoutResId()); [layoutRes] picks the one that is set.
     */
    open val layoutResId: Int
        get() = 0

    open val layoutId: Int
        get() = 0

    open val layoutRes: Int
        get() = 0

    open fun layoutResId(): Int = 0

    open fun layoutRes(): Int =
        intArrayOf(layoutResId(), layoutResId, layoutId, layoutRes).firstOrNull { it != 0 } ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = layoutRes()
        return if (layout != 0) inflater.inflate(layout, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
