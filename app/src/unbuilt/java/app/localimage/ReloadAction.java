package app.localimage;

import androidx.fragment.app.Fragment;

import app.navigation.ModalRouter;

public final class ReloadAction extends bd.l_2 implements ad.a_2 {
    public final GallerySelectorFragment fragment;

    @Override
    public final Object C() {
        Fragment fragment = this.fragment;
        // Pops only when both checks pass, so a delayed run does nothing once either fails.
        if (fragment.f0() && fragment.j0()) {
            ModalRouter.getInstance().popFragment(fragment, null);
        }

        return pc.m_2.a;
    }

    public ReloadAction(final GallerySelectorFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
