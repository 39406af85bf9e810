package app.login2;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

/**
 * Menu counterpart of the avatar tap. It opens the same "profile" route with the same arguments,
 * but synchronously.
 */
public final class ProfileClickAction extends bd.l_2 implements ad.a_2 {
    public final ProfileFragment $page$inlined;

    public ProfileClickAction(ProfileFragment profileFragment) {
        super(0);
        this.$page$inlined = profileFragment;
    }

    @Override
    public final Object C() {
        ModalRouter.Companion.open(NavigationHost.current(), "profile", null, null, 14);
        return pc.m_2.a;
    }
}
