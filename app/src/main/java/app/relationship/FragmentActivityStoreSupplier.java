/*
 * Each invoke looks up the fragment's activity afresh and returns that activity's default
 * view-model creation extras. requireActivity throws if the fragment is not attached at that
 * moment.
 */
package app.relationship;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the creation extras of the fragment's host activity.
 */
public final class FragmentActivityStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentActivityStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
