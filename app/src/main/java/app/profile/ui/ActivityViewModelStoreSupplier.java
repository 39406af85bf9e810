/*
 * Returns the view-model store that ActivityStoreAccess gives for the fragment; UserPageFragment
 * pairs it with the activity extras and factory suppliers when it creates its user view model.
 */
package app.profile.ui;

import androidx.fragment.app.Fragment;

import app.viewmodel.ActivityStoreAccess;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ActivityStoreAccess.viewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
