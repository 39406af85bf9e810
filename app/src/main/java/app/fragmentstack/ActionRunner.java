/*
 * Wraps an action as a no-argument Kotlin function that applies it, passing the action as its own
 * self.
 */
package app.fragmentstack;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActionRunner extends Lambda<Unit> implements Function0<Unit> {

    public final Action action;

    public ActionRunner(Action action) {
        super(0);
        this.action = action;
    }

    @Override
    public Unit invoke() {
        action.apply(action);
        return Unit.INSTANCE;
    }
}
