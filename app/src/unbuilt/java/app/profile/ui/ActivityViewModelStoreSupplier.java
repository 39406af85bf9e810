package app.profile.ui;

import androidx.fragment.app.Fragment;

import app.viewmodel.ActivityStoreAccess;

/**
 * Store supplier for UserViewModel. ActivityStoreAccess receives the fragment and the expression
 * text "requireActivity().viewModelStore".
 */
public final class ActivityViewModelStoreSupplier extends bd.l_2 implements ad.a_2 {

    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object C() {
        return ActivityStoreAccess.viewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
