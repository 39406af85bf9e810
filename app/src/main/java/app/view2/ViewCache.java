/*
 * Per-owner view cache. The first findView picks a provider from the owner's runtime type, and
 * every lookup is memoized by id in a map. The two destroy callbacks it hands to the provider
 * reset its state: one clears the map, the other drops the provider.
 */
package app.view2;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Creates a view provider for the owner on first use and caches looked-up views by id.
 */
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "UNUSED_VARIABLE" })
public final class ViewCache implements ViewLookup {
    // Created on first lookup and later cleared in place, not replaced, by ViewDestroyCallback.
    public HashMap<Integer, View> views;
    public ViewProvider provider;

    @Override
    public final <T extends View> T findView(final ViewLookup thisRef, final int id) {
        Intrinsics.checkNotNullParameter(thisRef, "owner");
        // Built lazily because the owner is only known at the first call. After
        // ComponentDestroyCallback nulls it, the next call makes a new provider that registers new
        // lifecycle observers.
        if (this.provider == null) {
            ViewDestroyCallback viewDestroy = new ViewDestroyCallback(this);
            ComponentDestroyCallback componentDestroy = new ComponentDestroyCallback(this);
            ViewProvider provider;
            if (thisRef instanceof Activity) {
                provider = new ActivityViewProvider((Activity) thisRef, viewDestroy, componentDestroy);
            } else {
                // The owner must be an Activity or a Fragment as well as a ViewLookup. Any other
                // owner throws UnsupportedOperationException before anything is cached.
                if (!(thisRef instanceof Fragment)) {
                    throw new UnsupportedOperationException();
                }
                provider = new FragmentViewProvider((Fragment) thisRef, viewDestroy, componentDestroy);
            }
            this.provider = provider;
        }
        if (this.views == null) {
            this.views = new HashMap<Integer, View>();
        }
        HashMap<Integer, View> views = this.views;
        View view;
        if (views != null) {
            Integer key = id;
            View cached = views.get(key);
            // Example: the first findView(owner, 7) misses, asks the provider and stores the
            // result, and a second call returns the stored view. A null result is stored too, but
            // get then yields null again, so the provider is asked again next time.
            if (cached == null) {
                ViewProvider provider = this.provider;
                Intrinsics.checkNotNull(provider);
                cached = provider.findView(id);

                views.put(key, cached);
            }
            view = cached;
        } else {
            view = null;
        }
        return (T) view;
    }

}
