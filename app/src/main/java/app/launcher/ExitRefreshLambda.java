/*
 * Callback with no arguments that hides HomePage's exchange card and returns Unit, so it can be
 * passed wherever a Function0 is expected.
 */
package app.launcher;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ExitRefreshLambda extends Lambda implements Function0 {
    public final HomePage launcher;

    @Override
    public final Object invoke() {
        launcher.setExchangeCardVisible(false);
        return Unit.INSTANCE;
    }

    public ExitRefreshLambda(HomePage homePage) {
        super(0);
        this.launcher = homePage;
    }
}
