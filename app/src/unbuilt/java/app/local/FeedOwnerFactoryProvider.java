package app.local;

import ad.Function0;
import sayhi.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import bd.Intrinsics;
import bd.Lambda;
import pc.Lazy;

/**
 * Factory order: the owner's own factory first, used only when the owner is an i_2 and returns
 * one. Otherwise this fragment's r() is used.
 */
public final class FeedOwnerFactoryProvider extends Lambda implements Function0 {
  public final Fragment fragment;
  public final Lazy ownerLazy;

  public FeedOwnerFactoryProvider(Fragment fragment, Lazy ownerLazy) {
    super(0);
    this.fragment = fragment;
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final Object C() {
    androidx.lifecycle.y0 owner = FragmentViewModelLazyKt.a(ownerLazy);
    androidx.lifecycle.i_2 extrasOwner = null;
    if (owner instanceof androidx.lifecycle.i_2) {
      extrasOwner = (androidx.lifecycle.i_2) owner;
    }

    androidx.lifecycle.v0_2.b_2 factory = null;
    if (extrasOwner != null) {
      factory = extrasOwner.r();
    }
    androidx.lifecycle.v0_2.b_2 finalFactory = factory != null ? factory : fragment.r();
    // Throws if neither source gives a factory, so a null factory never reaches
    // createViewModelLazy.
    Intrinsics.e(finalFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
    return finalFactory;
  }
}
