/*
 * Combiner used with combineLiveData in NearbyFeedFragment: it packs the users value first and the
 * countdown value second into a Pair, with no null checks.
 */
package app.local;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class NearbyFeedPairFactory extends Lambda implements Function2 {
  public static final NearbyFeedPairFactory INSTANCE = new NearbyFeedPairFactory();

  public NearbyFeedPairFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object list, Object countdown) {
    return new Pair<>(list, countdown);
  }
}
