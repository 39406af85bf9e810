package scope.task

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** The lifecycle-bound coroutine scope of a page, for work that waits for a lifecycle state. */
object PageScopes {
    /** The scope of [page]'s lifecycle (launchWhenResumed and kin wait for that state). */
    fun of(page: Fragment): LifecycleCoroutineScope = page.lifecycleScope
}
