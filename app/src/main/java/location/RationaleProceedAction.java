/*
 * Wraps a Function0 for use as a dialog's proceed action; invoking it runs the wrapped action and
 * returns Unit.
 */
package location;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RationaleProceedAction extends Lambda implements Function0 {

    public final Function0<Unit> callback;

    public RationaleProceedAction(Function0<Unit> callback) {
        super(0);

        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
