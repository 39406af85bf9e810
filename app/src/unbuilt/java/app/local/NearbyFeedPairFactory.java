package app.local;

import ad.Function2;
import bd.Lambda;
import pc.Pair;

/**
 * Combiner for combineLiveData: the user list goes in first, the countdown in second.
 */
public final class NearbyFeedPairFactory extends Lambda implements Function2 {
  public static final NearbyFeedPairFactory INSTANCE = new NearbyFeedPairFactory();

  public NearbyFeedPairFactory() {
    super(2);
  }

  @Override
  public final Object z(Object list, Object countdown) {
    return new Pair<>(list, countdown);
  }
}
