package app.chat3;

import android.view.View;

/**
 * Shared callback that casts its argument to View and returns unit. A non-View argument throws.
 */
public final class ViewConsumer extends bd.l_2 implements ad.l_2 {
    public static final ViewConsumer INSTANCE = new ViewConsumer();

    public ViewConsumer() {
        super(1);
    }

    @Override
    public final Object m(Object obj) {
        View view = (View) obj;
        return pc.m_2.a;
    }
}
