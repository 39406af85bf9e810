package pc;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Represents a generic pair of two values.
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * It exhibits value semantics, i.e. two pairs are equal if both components are equal.
 *
 * @param <A> type of the first value.
 * @param <B> type of the second value.
 */
@SuppressWarnings({ "unused", "unused" })
public final class f_2<A, B> implements Serializable {
    public final A a;
    public final B b;

    public f_2(A a, B b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean equals(Object p1) {
        if ((this == p1)) return true;
        if (!(p1 instanceof f_2)) return false;
        f_2 pair = (f_2) p1;
        if ((!Intrinsics.areEqual(this.a, pair.a))) return false;
        if ((!Intrinsics.areEqual(this.b, pair.b))) return false;
        return true;
    }

    public final int hashCode() {
        // A null component hashes as 0, e.g. (1, 2) gives 1*31 + 2 = 33, and (null, 2) gives 2.
        return ((this.a == null ? 0 : this.a.hashCode()) * 31 + (this.b == null ? 0 : this.b.hashCode()));
    }

    public String toString(){
        // A null component prints as "null", e.g. "(1, null)".
        return "(" + a + ", " + b + ")";
    }
}
