/*
 * Holds the outcome of popping a navigation stack: the entries that were removed and the entry now
 * on top, which may be null. Equality, hashing and text are all based on those two fields, so two
 * results with equal lists and equal current entries compare equal. The no-argument form means
 * nothing was popped and there is no current entry.
 */
package app.fragmentstack;

import java.util.List;

import app.navigation.StackEntry;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PopResult {
    public final List<StackEntry<?>> popped;
    public final StackEntry<?> current;

    public PopResult(List<? extends StackEntry<?>> list, StackEntry<?> stackEntry) {
        // The cast only changes the static type, so the caller's list is kept as given and later
        // changes to it show through here.
        this.popped = (List<StackEntry<?>>) (List) list;
        this.current = stackEntry;
    }

    public PopResult() {
        this(CollectionsKt.emptyList(), null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopResult)) {
            return false;
        }
        PopResult popResult = (PopResult) obj;
        // Intrinsics.areEqual is a null-safe equals, so a null current on both sides counts as
        // equal.
        if (!Intrinsics.areEqual(this.popped, popResult.popped)) {
            return false;
        }
        return Intrinsics.areEqual(this.current, popResult.current);
    }

    @Override
    public final int hashCode() {
        // Example: a popped list hashing to 7 with a null current gives 7 * 31 + 0 = 217.
        int iHashCode = this.popped.hashCode() * 31;
        StackEntry<?> stackEntry = this.current;
        return iHashCode + (stackEntry == null ? 0 : stackEntry.hashCode());
    }

    @Override
    public final String toString() {
        return "PopResult(popped=" + this.popped + ", current=" + this.current + ")";
    }
}
