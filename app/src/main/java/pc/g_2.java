/*
 * Result holder in which a failure is an a_2 wrapper around a Throwable, and any other object
 * counts as a success value. The static method a reads the exception back out and returns null for
 * successes.
 */
package pc;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Encapsulates a successful outcome or a failure with an arbitrary Throwable exception.
 */
@SuppressWarnings({ "unused", "unused" })
public final class g_2<T> implements Serializable {
    /**
     * Returns the exception if the given value is a failure, otherwise null.
     */
    public static final Throwable a(Object o) {
        // Null and any non-wrapper value give null, so a null return cannot tell a success from a
        // missing value.
        return o instanceof a_2 ? ((a_2) o).a : null;
    }

    public static final class a_2 implements Serializable {
        public final Throwable a;

        public a_2(Throwable exception) {
            // Rejecting null here keeps hashCode and toString from failing on a missing exception.
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.a = exception;
        }

        @Override
        public final boolean equals(Object p1) {
            if (!(p1 instanceof g_2.a_2)) return false;
            Throwable exception = this.a;
            Throwable t = ((g_2.a_2) p1).a;
            // Throwable does not override equals, so two wrappers are equal only around the very
            // same exception object.
            if ((!Intrinsics.areEqual(exception, t))) return false;
            return true;
        }

        public final int hashCode() {
            return this.a.hashCode();
        }

        public final String toString() {
            Throwable exception = this.a;

            StringBuilder builder = new StringBuilder();
            CharSequence charSequence = "Failure(";
            builder.append(charSequence);
            builder.append(exception);
            builder.append(")");
            // For an IOException with message x, this gives Failure(java.io.IOException: x).
            return builder.toString();
        }
    }
}
