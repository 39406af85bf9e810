/*
 * Wraps two optional Kotlin functions: map passes its argument to mapper and yields 0 if mapper is
 * unset or returns null, while getValue calls supplier and yields -1 in the same cases.
 */
package app.range;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MappedValueSource implements ValueSource {
    public Function0<Integer> supplier;
    public Function1<? super Integer, Integer> mapper;

    @Override
    public int map(int i) {
        final Integer mapped = this.mapper != null ? this.mapper.invoke(i) : null;
        return mapped != null ? mapped : 0;
    }

    @Override
    public int getValue() {
        final Integer value = this.supplier != null ? this.supplier.invoke() : null;
        final int number = value != null ? value : -1;

        return number;
    }
}
