/*
 * Chooses the ViewModelProvider.Factory for RecommendViewModel in NearbyFeedFragment. It shares
 * ownerLazy with FeedOwnerStoreProvider, so the store and the factory come from the same owner,
 * and it prefers that owner's default factory.
 */
package app.local;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

public final class FeedOwnerFactoryProvider extends Lambda implements Function0 {
  public final Fragment fragment;
  public final Lazy ownerLazy;

  public FeedOwnerFactoryProvider(Fragment fragment, Lazy ownerLazy) {
    super(0);
    this.fragment = fragment;
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final Object invoke() {
    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
    HasDefaultViewModelProviderFactory extrasOwner = null;
    if (owner instanceof HasDefaultViewModelProviderFactory) {
      extrasOwner = (HasDefaultViewModelProviderFactory) owner;
    }

    ViewModelProvider.Factory factory = null;
    if (extrasOwner != null) {
      factory = extrasOwner.getDefaultViewModelProviderFactory();
    }
    // When the owner is not a HasDefaultViewModelProviderFactory, or its factory is null, the held
    // fragment's default factory is used instead.
    ViewModelProvider.Factory finalFactory = factory != null ? factory : fragment.getDefaultViewModelProviderFactory();
    // Throws if both sources gave null, so a null factory never reaches the ViewModelLazy.
    Intrinsics.checkNotNullExpressionValue(finalFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
    return finalFactory;
  }
}
