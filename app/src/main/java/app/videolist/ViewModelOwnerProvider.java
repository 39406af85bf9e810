/*
 * Calls the wrapped fragment provider and casts its result to ViewModelStoreOwner;
 * VideoListFragment wraps this in LazyKt.lazy so the owner is resolved only once.
 */
package app.videolist;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;
    @Override
    public final Object invoke() {
        // A result that is not a ViewModelStoreOwner throws ClassCastException here.
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
    public ViewModelOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }
}
