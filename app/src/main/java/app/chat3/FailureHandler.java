/*
 * Callback that takes a Failure that may be null and shows it through showFailure when one is
 * present. It then runs the onDone action whether or not there was a failure, so completion fires
 * on both paths.
 */
package app.chat3;

import location.AppUtilsKt;
import pub.fury.meta.Failure;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FailureHandler extends Lambda implements Function1 {
    public final Function0<Unit> $onDone;

    public FailureHandler(Function0<Unit> onDone) {
        super(1);
        this.$onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj) {
        Failure failure = (Failure) obj;
        if (failure != null) {
            AppUtilsKt.showFailure(failure, false);
        }
        this.$onDone.invoke();
        return Unit.INSTANCE;
    }
}
