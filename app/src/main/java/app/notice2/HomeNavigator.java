/*
 * A callback that replaces the activity's current route with /home when invoked, unless a login or
 * registration screen is showing. SessionResetAction installs it as CallActiveFlag.callback after
 * login.
 */
package app.notice2;

import app.navigation.NavigationHost;
import app.ui.base.BaseRouterActivity;

import cn.jalvatra.android.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeNavigator extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MainActivity activity;

    public HomeNavigator(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // The Boolean argument is unboxed but otherwise ignored, so a null argument throws here
        // before any routing.
        bool.booleanValue();
        BaseRouterActivity baseRouterActivity = this.activity;
        // If any of these four routes is active, navigation is left alone, so an in-progress login
        // or sign-up flow is not replaced by home.
        if (!baseRouterActivity.getRouter().isRouteActive("mobileLogin") && !baseRouterActivity.getRouter().isRouteActive("register") && !baseRouterActivity.getRouter().isRouteActive("mobileLoginA") && !baseRouterActivity.getRouter().isRouteActive("registerA")) {
            NavigationHost.RequestClientCompanion.replaceDefault(baseRouterActivity.getRouter(), "/home", null, 14);
        }
        return Unit.INSTANCE;
    }
}
