package app.local;

import ad.Function2;
import bd.Lambda;
import pc.Pair;

/**
 * Combiner for combineLiveData: the list goes first. The second value is read as a Long countdown.
 */
public final class NearbyPairFactory extends Lambda implements Function2 {
  public static final NearbyPairFactory INSTANCE = new NearbyPairFactory();

  public NearbyPairFactory() {
    super(2);
  }

  @Override
  public final Object z(Object list, Object timestamp) {
    return new Pair<>(list, timestamp);
  }
}
