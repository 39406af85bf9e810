/*
 * One-argument function that takes a nullable Boolean. It sets wxInterceptSkipped on the page,
 * then calls the page's layoutResId with 200L and an AutoClickAction that carries the flag.
 */
package app.login;

import app.functions.Function1;
import app.jvm.Lambda;
import pc.Unit;

public final class DelayedFlagSetter extends Lambda implements Function1 {
    public final RegisterPage page;

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null argument counts as false.
        boolean flag = bool != null ? bool.booleanValue() : false;
        RegisterPage registerPage = this.page;
        // Set before the call below, so the page shows the skip before AutoClickAction is handed
        // over.
        registerPage.wxInterceptSkipped = true;
        registerPage.layoutResId(200L, new AutoClickAction(registerPage, flag));
        return Unit.INSTANCE;
    }

    public DelayedFlagSetter(RegisterPage registerPage) {
        super(1);
        this.page = registerPage;
    }
}
