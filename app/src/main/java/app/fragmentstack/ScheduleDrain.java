/*
 * Posts a main-thread task that removes the head of pendingActions under its lock and then drains
 * the remaining pending actions; invoke itself only schedules and returns at once.
 */
package app.fragmentstack;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScheduleDrain extends Lambda<Unit> implements Function0<Unit> {

    public final FragmentRouter router;

    public ScheduleDrain(FragmentRouter router) {
        super(0);
        this.router = router;
    }

    @Override
    public Unit invoke() {
        router.postToMain(() -> {
            synchronized(router.pendingActions) {
                router.pendingActions.pollFirst();
            }
            FragmentRouter.drainPending(router);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
