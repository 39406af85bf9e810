package pc;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Represents a triad of values
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * It exhibits value semantics, i.e. two triples are equal if all three components are equal.
 * @param <A> type of the first value.
 * @param <B> type of the second value.
 * @param <C> type of the third value.
 */
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "unused" })
public final class j_2<A, B, C> implements Serializable {
    public final A a;
    public final B b;
    public final C c;

    public j_2(Object a, Boolean second, Object c) {
        this.a = (A) a;
        this.b = (B) second;
        this.c = (C) c;
    }

    @Override
    public final boolean equals(final Object first) {
        if (this == first) return true;
        // Type arguments are erased, so any j_2 with matching components is equal.
        if (!(first instanceof j_2)) return false;
        final j_2 triple = (j_2) first;
        if (!Intrinsics.areEqual(this.a, triple.a)) return false;
        if (!Intrinsics.areEqual(this.b, triple.b)) return false;
        if (!Intrinsics.areEqual(this.c, triple.c)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as (a*31 + b)*31 + c with null as 0, e.g. (1, true, 3) gives (31 + 1231)*31 + 3
        // = 39125.
        return ((this.a == null ? 0 : this.a.hashCode()) * 31 + (this.b == null ? 0 : this.b.hashCode())) * 31 + (this.c == null ? 0 : this.c.hashCode());
    }

    @Override
    public final String toString() {
        // Prints "(a, b, c)", with null components shown as "null".
        Object first = this.a;
        Object second = this.b;
        Object third = this.c;

        StringBuilder builder = new StringBuilder();
        CharSequence charSequence = "(";
        builder.append(charSequence);
        builder.append(first);
        builder.append(", ");
        builder.append(second);
        builder.append(", ");
        builder.append(third);
        builder.append(")");

        return builder.toString();
    }
}
