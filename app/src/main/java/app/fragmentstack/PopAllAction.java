/*
 * Pops the route stack to its first entry, then tells each listener that a route closed and, if an
 * entry is current afterwards, that one opened.
 */
package app.fragmentstack;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.RouteListener;
import app.navigation.StackEntry;
import java.util.ArrayList;

public final class PopAllAction extends Action.PopAction {

    public final FragmentRouter router;

    public PopAllAction(FragmentRouter router) {
        // Defaults 8 keeps result null and inclusive true and makes the test accept every entry.
        super(null, true, null, 8);
        this.router = router;
    }

    @Override
    public void apply(Action self) {
        Intrinsics.checkNotNullParameter(self, "self");
        Action.PopAction a = (Action.PopAction) self;
        StackEntry<?> first = router.routeStack.peekFirst();
        // A null head means the stack is empty and there is nothing to pop.
        if (first == null) {
            return;
        }

        final PopResult popResult = FragmentRouter.popUntil(router, first, a.mode, a.inclusive);
        synchronized (router.listeners) {
            // Iterating a copy lets a listener add or remove listeners from its callback without a
            // ConcurrentModificationException.
            for (RouteListener it : new ArrayList<>(router.listeners)) {
                it.onRouteClosed();
                if (popResult.current != null) {
                    it.onRouteOpened();
                }
            }
        }

        router.logStacks("POPALL");
    }
}
