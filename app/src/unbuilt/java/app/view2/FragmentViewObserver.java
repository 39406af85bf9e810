package app.view2;

import androidx.lifecycle.t_2;
import androidx.lifecycle.u_2;

import bd.l_2;

import com.kanyun.kace.AndroidExtensionsFragment$1$1;

import pc.m_2;

/**
 * Registers the view-destroy callback on the lifecycle of each t_2 it receives, so the view cache
 * can be cleared when that lifecycle ends.
 */
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "UNUSED_VARIABLE" })
public final class FragmentViewObserver extends l_2 implements ad.l_2 {

    public final ad.a_2<m_2> onDestroyed;

    public FragmentViewObserver(ViewDestroyCallback viewDestroy) {
        super(1);
        this.onDestroyed = viewDestroy;
    }

    @Override
    public final Object m(Object p1) {
        t_2 lifecycleOwner = (t_2) p1;
        // A null owner or null lifecycle is skipped, and nothing is registered.
        if (lifecycleOwner != null) {
            u_2 lifecycle = lifecycleOwner.O();
            if (lifecycle != null) {
                lifecycle.a(new AndroidExtensionsFragment$1$1(this.onDestroyed));
            }
        }
        return m_2.a;
    }
}
