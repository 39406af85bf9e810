/*
 * Applies an action, then runs onDone once apply returns; if apply throws, onDone is skipped.
 */
package app.fragmentstack;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActionThenCallback extends Lambda<Unit> implements Function0<Unit> {

    public final Action action;

    public final Function0<Unit> onDone;

    /**
     * onDone is a ScheduleDrain, so finishing the action posts removal of the queue head and a
     * drain of the pending actions.
     */
    public ActionThenCallback(Action action, ScheduleDrain onDone) {
        super(0);
        this.action = action;
        this.onDone = onDone;
    }

    @Override
    public Unit invoke() {
        Action action = this.action;
        Intrinsics.checkNotNullExpressionValue(action, "action");
        action.apply(action);
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
