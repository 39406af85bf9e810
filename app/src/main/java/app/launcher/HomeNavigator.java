/*
 * Implements RegisterPage by pushing the "/home" route onto the NavigationHost given at
 * construction. The constructor rejects a null router with Kotlin's null-check exception.
 */
package app.launcher;

import app.navigation.NavigationHost;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNavigator implements RegisterPage {
    public final NavigationHost router;

    @Override
    public final void navigateHome() {
        NavigationHost.RequestClientCompanion.pushRoute$default(this.router, "/home", null, 14);
    }

    public HomeNavigator(NavigationHost router) {
        Intrinsics.checkNotNullParameter(router, "router");
        this.router = router;
    }
}
