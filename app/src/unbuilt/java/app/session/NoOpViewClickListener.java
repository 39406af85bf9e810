package app.session;

import android.view.View;

public final class NoOpViewClickListener extends bd.l_2 implements ad.l_2 {
    public static final NoOpViewClickListener instance = new NoOpViewClickListener();

    public NoOpViewClickListener() {
        super(1);
    }

    /**
     * Shared instance that ignores the view. A non-View argument fails the cast; null passes.
     */
    @Override
    public final Object m(Object obj) {
        View view = (View) obj;
        return pc.m_2.a;
    }
}
