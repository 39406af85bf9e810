package app.relation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;

/**
 * Uses the owner's own r() only when the owner is an androidx.lifecycle.i_2 and that value is
 * non-null. Otherwise it falls back to this fragment's r().
 */
public final class WhoLikeMeViewModelFactoryProvider extends bd.l_2 implements ad.a_2 {
    public final Fragment fragment;
    public final pc.c_2 owner;

    public WhoLikeMeViewModelFactoryProvider(Fragment fragment, pc.c_2 lazy) {
        super(0);
        this.fragment = fragment;
        this.owner = lazy;
    }

    @Override
    public final Object C() {
        y0 hasDefault = a3.c_2.a(this.owner);
        androidx.lifecycle.i_2 i2 = hasDefault instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) hasDefault : null;
        v0_2.b_2 r = i2 == null ? null : i2.r();
        if (r == null) {
            r = this.fragment.r();
        }
        // The value is checked against bd.k_2.e before being returned.
        bd.k_2.e(r, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return r;
    }
}
