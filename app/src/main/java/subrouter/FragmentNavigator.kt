package subrouter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.navigation.StackEntry

/**
 * Makes the fragment a stack entry names and shows it in a sub-router's container.
 */
interface FragmentNavigator {

    fun <T : Fragment> instantiateFragment(stack: StackEntry<T>): T

    /**
     * Shows the fragment; presenterFactory runs inside the transaction and onCommit once it is
     * committed.
     */
    fun navigate(
        fragment: Fragment, stack: StackEntry<Fragment>,
        presenterFactory: (FragmentTransaction, Fragment, StackEntry<*>) -> Unit,
        onCommit: Runnable?
    )
}
