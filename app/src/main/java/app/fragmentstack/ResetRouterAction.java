/*
 * Clears the config's stack, sets released back to false and enqueues a new context, returning
 * Unit so it can run as a Kotlin callback.
 */
package app.fragmentstack;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetRouterAction extends Lambda<Unit> implements Function0<Unit> {

    public final FragmentRouter router;

    public ResetRouterAction(FragmentRouter router) {
        super(0);
        this.router = router;
    }

    @Override
    public Unit invoke() {
        router.config.clearStack();
        router.released.set(false);
        router.enqueueContext("");
        return Unit.INSTANCE;
    }
}
