package coroutines

import androidx.fragment.app.Fragment

/** Checks a task runs before touching its screen. */
object CoroutineUtils {
    /** True while [fragment] is added to its activity and not on its way out. */
    @JvmStatic
    fun isAddedSafely(fragment: Fragment): Boolean =
        fragment.isAdded && !fragment.isRemoving && !fragment.isDetached && fragment.activity?.isFinishing == false
}
