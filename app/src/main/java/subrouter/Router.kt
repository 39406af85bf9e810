package subrouter

import androidx.fragment.app.Fragment
import app.navigation.StackEntry

/**
 * A router nested in a page: it shows one child page at a time in the page's container.
 */
interface Router {

    /** The child page now shown, or null before the first navigation completes. */
    val current: Fragment?

    /** Navigates to a path of "@"-joined segments, the outer one first. */
    fun navigate(destination: String)

    /** Shows the first stack and hands the rest to the page it shows. */
    fun navigateStacks(stacks: List<StackEntry<*>>)
}
