package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The default view model factory of a fragment's activity, for {@code by activityViewModels()}
 * factory suppliers (DefaultViewModelFactorySupplier); "what" names the read in the error when
 * there is none.
 */
public final class ActivityFactoryAccess {

    private ActivityFactoryAccess() {
    }

    public static ViewModelProvider.Factory defaultFactory(Fragment fragment, String what) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        if (factory == null) {
            throw new IllegalStateException(what + " is null");
        }
        return factory;
    }
}
