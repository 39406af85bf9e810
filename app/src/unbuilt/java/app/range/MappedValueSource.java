package app.range;

import ad.a_2;
import ad.l_2;

public final class MappedValueSource implements ValueSource {
    public a_2<Integer> supplier;
    public l_2<? super Integer, Integer> mapper;

    @Override
    public int map(int i) {
        // An unset mapper or a null result maps to 0.
        final Integer mapped = this.mapper != null ? this.mapper.m(i) : null;
        return mapped != null ? mapped : 0;
    }

    @Override
    public int getValue() {
        // An unset supplier or a null result gives -1, not the 0 that map uses.
        final Integer value = this.supplier != null ? this.supplier.C() : null;
        final int number = value != null ? value : -1;

        return number;
    }
}
