/*
 * Reads bounds lazily from optional suppliers, so each call reflects the supplier's current
 * result; an unset supplier or a null result falls back to 0 for min and -1 for max.
 */
package app.range;

import kotlin.jvm.functions.Function0;

public final class BoundedRangeImpl implements BoundedRange {
    public Function0<Integer> minSupplier;
    public Function0<Integer> maxSupplier;

    @Override
    public int getMin() {
        Integer min = minSupplier != null ? minSupplier.invoke() : null;
        return min != null ? min : 0;
    }

    @Override
    public int getMax() {
        Integer max = maxSupplier != null ? maxSupplier.invoke() : null;
        return max != null ? max : -1;
    }

    @Override
    public void reset() {}
}
