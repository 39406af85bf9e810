package app.chat4;

import android.view.View;

/**
 * Listener that ignores the clicked view; image taps share its instance.
 */
public final class DefaultViewListener extends bd.l_2 implements ad.l_2 {
    public static final DefaultViewListener instance = new DefaultViewListener();

    public DefaultViewListener() {
        super(1);
    }

    @Override
    public final Object m(Object obj) {
        View view = (View) obj;
        return pc.m_2.a;
    }
}
