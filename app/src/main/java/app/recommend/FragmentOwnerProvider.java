/*
 * Function that returns the fragment it was built with; UsersRecommendFragment wraps it in
 * ViewModelOwnerProvider so that fragment becomes the view-model store owner.
 */
package app.recommend;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
