/*
 * A Function0 that returns the fragment given at construction. CharmListFragment wraps it in
 * StoreOwnerProvider so the fragment itself becomes the ViewModel store owner.
 */
package app.party3;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentHolder extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
