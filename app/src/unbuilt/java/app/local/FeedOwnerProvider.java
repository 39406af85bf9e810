package app.local;

import ad.Function0;
import bd.Lambda;

/**
 * Casts the producer's result to y0. Anything else throws ClassCastException.
 */
public final class FeedOwnerProvider extends Lambda implements Function0 {
  public final Function0 ownerProducer;

  public FeedOwnerProvider(FeedFragmentProvider fragmentProvider) {
    super(0);
    ownerProducer = fragmentProvider;
  }

  @Override
  public final Object C() {
    return (androidx.lifecycle.y0) ownerProducer.C();
  }
}
