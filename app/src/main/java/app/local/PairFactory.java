/*
 * Stateless combiner for LocalRecommendFragment's combined LiveData, pairing a users List with a
 * Long countdown. Null arguments pass through unchanged; arguments of any other type throw
 * ClassCastException.
 */
package app.local;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PairFactory extends Lambda implements Function2 {
    public static final PairFactory INSTANCE = new PairFactory();

    public PairFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new Pair((List) obj, (Long) obj2);
    }
}
