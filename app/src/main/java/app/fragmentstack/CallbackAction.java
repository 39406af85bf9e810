/*
 * A named action whose apply runs a callback that does nothing and returns Unit; the context is
 * only checked for null.
 */
package app.fragmentstack;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CallbackAction extends Action.NamedAction {

    public final Function0<Unit> callback;

    public CallbackAction(String context) {
        super(context);
        this.callback = () -> Unit.INSTANCE;
    }

    @Override
    public void apply(Action self) {
        Intrinsics.checkNotNullParameter(self, "self");
        callback.invoke();
    }

}
