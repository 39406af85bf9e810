/*
 * Defines the base for router actions and four abstract categories of them, each holding the data
 * its concrete subclasses read in apply. Runners call apply with the action itself as self, so a
 * subclass casts self to its category to reach the destination, the stacks or the pop settings.
 */
package app.fragmentstack;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.MatchMode;
import app.navigation.StackEntry;
import java.util.List;

public abstract class Action {

    /**
     * Implementations receive the action to act on as self; the runners shown pass the receiving
     * action, so self and this are the same object.
     */
    public abstract void apply(Action self);

    public abstract static class NamedAction extends Action {

        public NamedAction(String context) {
            // Only checks context for null; the value is not kept.
            Intrinsics.checkNotNullParameter(context, "context");
        }
    }

    public abstract static class DestinationAction extends Action {

        public final String destination;

        public final StackEntry<?> stack;

        public DestinationAction(String destination, StackEntry<?> stack) {
            Intrinsics.checkNotNullParameter(destination, "destination");
            Intrinsics.checkNotNullParameter(stack, "stack");
            this.destination = destination;
            this.stack = stack;
        }
    }

    public abstract static class StacksAction extends Action {

        public final List<StackEntry<?>> stacks;

        @SuppressWarnings("unchecked")
        public StacksAction(List<? extends StackEntry<?>> stacks) {
            Intrinsics.checkNotNullParameter(stacks, "stacks");
            // The unchecked cast changes only the static element type and copies nothing, so this
            // field is the list the caller passed in.
            this.stacks = (List<StackEntry<?>>) (List) stacks;
        }
    }

    public abstract static class PopAction extends Action {

        public final MatchMode mode;

        public final Object result;

        public final boolean inclusive;

        public final Function1<StackEntry<?>, Boolean> filter;

        // Set bits in defaults replace an argument by its default: 2 result, 4 inclusive, 8 test.
        public PopAction(
                Object result,
                boolean inclusive,
                Function1<StackEntry<?>, Boolean> test,
                int defaults
        ) {
            // mode is Inclusive for every pop built by this constructor, whatever the bits are.
            MatchMode mode = MatchMode.Inclusive;
            if ((defaults & 2) != 0) {
                result = null;
            }
            if ((defaults & 4) != 0) {
                inclusive = false;
            }
            if ((defaults & 8) != 0) {
                // With bit 8 set, the test accepts every entry; for example, defaults 12 clears
                // inclusive and replaces test but keeps result.
                test = stack -> Boolean.TRUE;
            }
            Intrinsics.checkNotNullParameter(test, "test");
            this.mode = mode;
            this.result = result;
            this.inclusive = inclusive;
            this.filter = test;
        }

        /** A pop in the given mode to an entry test accepts, with no result and inclusive false. */
        public PopAction(MatchMode mode, Function1<StackEntry<?>, Boolean> test) {
            Intrinsics.checkNotNullParameter(test, "test");
            this.mode = mode;
            this.result = null;
            this.inclusive = false;
            this.filter = test;
        }
    }

}
