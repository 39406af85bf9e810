/*
 * Value object with final fields: an int index and two lists of stack entries, named left and
 * right. Equality and hashing cover all three, so two diffs with the same index and the same
 * entries in the same order are equal.
 */
package app.navigation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class StackDiff {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof StackDiff)) {
                return false;
            } else {
                StackDiff it = (StackDiff) obj;
                if (this.sameIndex != it.sameIndex) {
                    return false;
                } else if (!Intrinsics.areEqual(this.diffLeft, it.diffLeft)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.diffRight, it.diffRight);
                }
            }
        }
    }

    public final int sameIndex;
    public final List<StackEntry<?>> diffLeft;
    public final List<StackEntry<?>> diffRight;

    /**
     * Both lists must be non-null. For the default diff: Integer.hashCode(-1) = -1, then -1*31 + 1
     * (the empty list's hash) = -30, then -30*31 + 1 = -929.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.sameIndex);
        result = result * 31 + this.diffLeft.hashCode();
        result = result * 31 + this.diffRight.hashCode();
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("StackDiff(sameIndex=").append(this.sameIndex).append(", diffLeft=").append(this.diffLeft).append(", diffRight=");
        List right = this.diffRight;
        return builder.append(right).append(')').toString();
    }

    /**
     * The raw casts widen the element type to StackEntry<?>, and the lists are stored by reference
     * without copying.
     */
    public StackDiff(int sameIndex, List<? extends StackEntry<?>> diffLeft, List<? extends StackEntry<?>> diffRight) {
        super();
        this.sameIndex = sameIndex;
        this.diffLeft = (List) diffLeft;
        this.diffRight = (List) diffRight;
    }

    /**
     * Gives index -1 and two empty lists. It equals any diff built explicitly from those same
     * values.
     */
    public StackDiff() {
        this(-1, CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

}
