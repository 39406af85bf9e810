/*
 * Finds views by id inside a fragment's current root view. The constructor watches the fragment's
 * view-lifecycle-owner LiveData, which reports every new view lifecycle, and attaches the
 * view-destroy callback to each of them. It also attaches the component-destroy callback to the
 * fragment's own lifecycle.
 */
package app.view2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import com.kanyun.kace.AndroidExtensionsFragment$2;

import app.profit.ValueObserver;

/**
 * Provides a way to find Views from the Fragment's root View.
 *
 * Use this for finding View from Fragment.
 *
 */
public final class FragmentViewProvider implements ViewProvider {
    public final Fragment fragment;

    public FragmentViewProvider(final Fragment fragment, final ViewDestroyCallback viewDestroy, final ComponentDestroyCallback componentDestroy) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;

        LiveData ownerLiveData = fragment.getViewLifecycleOwnerLiveData();
        FragmentViewObserver observer = new FragmentViewObserver(viewDestroy);
        // Observing with the fragment as owner ties this observation to the fragment's lifecycle,
        // so LiveData removes it once the fragment is destroyed.
        ownerLiveData.observe(fragment, new ValueObserver(27, observer));

        fragment.getLifecycle().addObserver(new com.kanyun.kace.AndroidExtensionsFragment$2(componentDestroy));
    }

    @Override
    public final <V extends View> V findView(int id) {
        View view = fragment.getView();
        // getView is null before the view is created and after it is destroyed, and lookups then
        // return null.
        if (view != null) {
            return (V) view.findViewById(id);
        }
        return null;
    }
}
