package app.profile.ui;

import androidx.fragment.app.Fragment;

public final class ActivityCreationExtrasSupplier extends bd.l_2 implements ad.a_2 {

    public final Fragment fragment;

    public ActivityCreationExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object C() {
        // Read on every call; nothing is cached here.
        return fragment.C0().s();
    }
}
