/*
 * Value type pairing two integer pairs used for custom fragment animations.
 * FragmentUtils.showModal passes enter.first and enter.second as the enter and exit animations,
 * and exit.first and exit.second as the pop animations. Equality and hashing cover both pairs.
 */
package app.navigation;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class Transition {
    public final Pair<Integer, Integer> enter;
    public final Pair<Integer, Integer> exit;

    public Transition(Pair<Integer, Integer> enter, Pair<Integer, Integer> exit) {
        this.enter = enter;
        this.exit = exit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Transition)) {
            return false;
        }
        Transition transition = (Transition) o;
        if (!Intrinsics.areEqual(this.enter, transition.enter) ||
                !Intrinsics.areEqual(this.exit, transition.exit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes enter then exit with the usual 31 multiplier, matching the fields equals
        // compares.
        return (this.enter.hashCode() * 31) + this.exit.hashCode();
    }

    @Override
    public final String toString() {
        return "Transition(enter=" + this.enter + ", exit=" + this.exit + ")";
    }
}
