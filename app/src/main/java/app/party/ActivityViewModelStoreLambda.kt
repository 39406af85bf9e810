/*
 * Returns the host activity's ViewModelStore, so view models live as long as that activity.
 */
package app.party

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Activity 范围的 ViewModelStore */
class ActivityViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
