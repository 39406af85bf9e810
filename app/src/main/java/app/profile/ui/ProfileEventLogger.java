/*
 * Zero-argument callback that pushes the "profile" route onto the shared ModalRouter instance with
 * no parameter map, then returns Unit.
 */
package app.profile.ui;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileEventLogger extends Lambda implements Function0 {
    public final UserPageFragment page;

    public ProfileEventLogger(UserPageFragment userPageFragment) {
        super(0);
        this.page = userPageFragment;
    }

    @Override
    public final Object invoke() {
        int defaultPage = UserPageFragment.DEFAULT_PAGE;
        // Every call pushes a new "profile" route, and this lambda keeps no state between calls.
        NavigationHost.RequestClientCompanion.pushRoute(ModalRouter.getInstance(), "profile", null, null, 14);
        return Unit.INSTANCE;
    }
}
