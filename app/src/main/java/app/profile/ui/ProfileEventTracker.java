/*
 * Zero-argument callback that pushes the "profile" route onto the shared ModalRouter instance with
 * no parameters, then returns Unit.
 */
package app.profile.ui;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileEventTracker extends Lambda implements Function0 {
    public final UserPageFragment page;

    @Override
    public final Object invoke() {
        int i = UserPageFragment.DEFAULT_PAGE;
        // Every call pushes another "profile" route, and nothing is remembered between calls.
        NavigationHost.RequestClientCompanion.pushRoute(ModalRouter.getInstance(), "profile", null, null, 14);
        return Unit.INSTANCE;
    }

    public ProfileEventTracker(UserPageFragment userPageFragment) {
        super(0);
        this.page = userPageFragment;
    }
}
