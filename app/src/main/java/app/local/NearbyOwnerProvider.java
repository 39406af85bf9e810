/*
 * Calls the wrapped NearbyFragmentProvider and casts the result to ViewModelStoreOwner.
 * NearbyFragment puts this inside a Kotlin lazy, so it runs once, on first use.
 */
package app.local;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class NearbyOwnerProvider extends Lambda implements Function0 {
  public final Function0 ownerProducer;

  public NearbyOwnerProvider(NearbyFragmentProvider fragmentProvider) {
    super(0);
    ownerProducer = fragmentProvider;
  }

  @Override
  public final Object invoke() {
    return (ViewModelStoreOwner) ownerProducer.invoke();
  }
}
