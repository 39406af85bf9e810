package app.chat4;

import android.view.View;

/**
 * Listener that ignores the view and returns the unit value.
 */
public final class NoOpViewListener extends bd.l_2 implements ad.l_2 {
    public static final NoOpViewListener instance = new NoOpViewListener();

    public NoOpViewListener() {
        super(1);
    }

    @Override
    public final Object m(Object obj) {
        View view = (View) obj;
        return pc.m_2.a;
    }
}
