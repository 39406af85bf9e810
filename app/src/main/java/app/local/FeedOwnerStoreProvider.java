/*
 * Returns the ViewModelStore of the owner in the shared lazy, resolving the owner on the first
 * call. Through FeedOwnerProvider that owner is the fragment itself.
 */
package app.local;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;

public final class FeedOwnerStoreProvider extends Lambda implements Function0 {
  public final Lazy ownerLazy;

  public FeedOwnerStoreProvider(Lazy ownerLazy) {
    super(0);
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final Object invoke() {
    return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
  }
}
