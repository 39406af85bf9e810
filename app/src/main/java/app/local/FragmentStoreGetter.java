/*
 * Supplies the hosting activity's default CreationExtras for the captured fragment.
 * requireActivity throws IllegalStateException if that fragment is not attached at the time of the
 * call.
 */
package app.local;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
