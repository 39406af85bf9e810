/*
 * Combiner used with combineLiveData in NearbyFragment: it packs the users value first and the
 * countdown second into a Pair, with no null checks.
 */
package app.local;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class NearbyPairFactory extends Lambda implements Function2 {
  public static final NearbyPairFactory INSTANCE = new NearbyPairFactory();

  public NearbyPairFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object list, Object timestamp) {
    return new Pair<>(list, timestamp);
  }
}
