/*
 * Reports whether the activity's router currently has the "fakeCall" route active. The router is
 * asked again on every call, so the answer is never cached.
 */
package app.route;

import kotlin.jvm.functions.Function0;
import app.ui.base.BaseRouterActivity;
import kotlin.jvm.internal.Lambda;

public final class FakeCallLookup extends Lambda<Boolean> implements Function0<Boolean> {
    public final BaseRouterActivity $application;

    public FakeCallLookup(BaseRouterActivity activity) {
        super(0);
        this.$application = activity;
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(this.$application.getRouter().isRouteActive("fakeCall"));
    }
}
