/*
 * Supplies CreationExtras for the owner in the shared lazy, resolving the owner on the first call.
 * The owner's default creation extras are used when it implements
 * HasDefaultViewModelProviderFactory.
 */
package app.local;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class NearbyOwnerExtrasProvider extends Lambda implements Function0 {
  public final Lazy ownerLazy;

  public NearbyOwnerExtrasProvider(Lazy ownerLazy) {
    super(0);
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final Object invoke() {
    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
    HasDefaultViewModelProviderFactory extrasOwner = null;
    if (owner instanceof HasDefaultViewModelProviderFactory) {
      extrasOwner = (HasDefaultViewModelProviderFactory) owner;
    }
    
    CreationExtras extras = null;
    if (extrasOwner != null) {
      extras = extrasOwner.getDefaultViewModelCreationExtras();
    }
    // Falls back to CreationExtras.Empty when the owner lacks that interface or returns null, so
    // the result is never null.
    return extras == null ? CreationExtras.Empty.INSTANCE : extras;
  }
}
