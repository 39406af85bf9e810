/*
 * Creation-extras producer for ProfileFragment's UserViewModel lazy; each invoke calls
 * requireActivity(), so it throws IllegalStateException if the fragment is not attached to an
 * activity.
 */
package app.login2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
