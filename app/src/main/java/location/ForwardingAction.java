/*
 * Wraps a CheckPermissionsAction as a no-argument callback that runs it and always returns Unit.
 */
package location;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ForwardingAction extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public ForwardingAction(CheckPermissionsAction checkPermissionsAction) {
        super(0);
        this.action = checkPermissionsAction;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
