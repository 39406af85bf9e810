/*
 * Returns the default view-model factory that ActivityFactoryAccess gives for the fragment;
 * UserPageFragment uses it as the factory source of its user view model.
 */
package app.profile.ui;

import androidx.fragment.app.Fragment;

import app.viewmodel.ActivityFactoryAccess;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactorySupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public DefaultViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ActivityFactoryAccess.defaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
