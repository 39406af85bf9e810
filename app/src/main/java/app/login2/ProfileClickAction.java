/*
 * Zero-argument function that, when invoked, asks NavigationHost to open the "profile" route on
 * the ModalRouter instance and returns Unit.
 */
package app.login2;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ProfileClickAction extends Lambda implements Function0 {
    public final ProfileFragment $page$inlined;

    public ProfileClickAction(ProfileFragment profileFragment) {
        // super(0) records an arity of zero, matching Function0.
        super(0);
        this.$page$inlined = profileFragment;
    }

    @Override
    public final Object invoke() {
        NavigationHost.RequestClientCompanion.open(ModalRouter.getInstance(), "profile", null, null, 14);
        return Unit.INSTANCE;
    }
}
