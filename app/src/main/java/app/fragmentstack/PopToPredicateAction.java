/*
 * Pops the route stack to the last entry the predicate accepts. It then notifies each listener of
 * the close and, if a route is current afterwards, of an opening, and logs the stacks tagged with
 * that entry.
 */
package app.fragmentstack;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.MatchMode;
import app.navigation.RouteListener;
import app.navigation.StackEntry;
import java.util.ArrayList;

public final class PopToPredicateAction extends Action.PopAction {

    public final FragmentRouter router;

    public PopToPredicateAction(
            Function1<StackEntry<?>, Boolean> predicate,
            FragmentRouter router
    ) {
        // Defaults 6 clears result and inclusive but keeps the predicate; mode is Inclusive.
        super(null, false, predicate, 6);
        this.router = router;
    }

    /** As above, popping in mode: Exclusive keeps the matched entry. */
    public PopToPredicateAction(
            Function1<StackEntry<?>, Boolean> predicate,
            FragmentRouter router,
            MatchMode mode
    ) {
        super(mode, predicate);
        this.router = router;
    }

    @Override
    public void apply(Action self) {
        Intrinsics.checkNotNullParameter(self, "self");
        Action.PopAction a = (Action.PopAction) self;
        // Scans the whole stack and keeps the last match, so with entries A, B, A the later A is
        // the target.
        StackEntry<?> last = null;
        for (StackEntry<?> it : router.routeStack) {
            if (a.filter.invoke(it)) {
                last = it;
            }
        }
        // When no entry is accepted, the stack and the listeners are left untouched.
        if (last == null) {
            return;
        }
        final PopResult popResult = FragmentRouter.popUntil(router, last, a.mode, a.inclusive);
        synchronized (router.listeners) {
            for (RouteListener it : new ArrayList<>(router.listeners)) {
                it.onRouteClosed();
                if (popResult.current != null) {
                    it.onRouteOpened();
                }
            }
        }
        router.logStacks("POPTO_".concat(last.getTag()));
    }

}
