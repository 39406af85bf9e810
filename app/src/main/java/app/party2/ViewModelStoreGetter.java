/*
 * Supplies the ViewModelStore of the lazily resolved owner, so the member list's view model is
 * kept in that owner's store. The string is passed to ViewModelStores.getViewModelStore as it
 * stands.
 */
package app.party2;

import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import viewmodel.ViewModelStores;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy ownerLazy;

    public ViewModelStoreGetter(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ViewModelStores.getViewModelStore(this.ownerLazy, "owner.viewModelStore");
    }
}
