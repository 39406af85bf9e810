/*
 * Despite the class name, each call returns the host activity's ViewModelStore, not the fragment's
 * own store.
 */
package chat.session

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
