package app.local;

import ad.Function0;
import sayhi.FragmentViewModelLazyKt;
import b1.CreationExtras;
import bd.Lambda;
import pc.Lazy;

/**
 * Uses the owner's creation extras when the owner is an i_2 and has them. Otherwise returns
 * CreationExtras.Empty, never null.
 */
public final class NearbyOwnerExtrasProvider extends Lambda implements Function0 {
  public final Lazy ownerLazy;

  public NearbyOwnerExtrasProvider(Lazy ownerLazy) {
    super(0);
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final Object C() {
    androidx.lifecycle.y0 owner = FragmentViewModelLazyKt.a(ownerLazy);
    androidx.lifecycle.i_2 extrasOwner = null;
    if (owner instanceof androidx.lifecycle.i_2) {
      extrasOwner = (androidx.lifecycle.i_2) owner;
    }
    
    CreationExtras extras = null;
    if (extrasOwner != null) {
      extras = extrasOwner.s();
    }
    return extras == null ? CreationExtras.Empty.INSTANCE : extras;
  }
}
