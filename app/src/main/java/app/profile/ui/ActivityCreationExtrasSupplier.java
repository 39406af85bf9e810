/*
 * Returns the hosting activity's default view-model creation extras on each call; UserPageFragment
 * uses it as the extras source for its user view model.
 */
package app.profile.ui;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityCreationExtrasSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityCreationExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
