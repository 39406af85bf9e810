/*
 * Function0 that hands back the fragment it was built with; VideoListFragment wraps it in
 * ViewModelOwnerProvider so that fragment becomes the view model store owner.
 */
package app.videolist;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    @Override
    public final Object invoke() {
        return this.fragment;
    }
    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
