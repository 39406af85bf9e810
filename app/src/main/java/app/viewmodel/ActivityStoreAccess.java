package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/**
 * The view model store of a fragment's activity, for {@code by activityViewModels()} store
 * suppliers (ActivityViewModelStoreSupplier); "what" names the read in the error when there is none.
 */
public final class ActivityStoreAccess {

    private ActivityStoreAccess() {
    }

    public static ViewModelStore viewModelStore(Fragment fragment, String what) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        if (store == null) {
            throw new IllegalStateException(what + " is null");
        }
        return store;
    }
}
