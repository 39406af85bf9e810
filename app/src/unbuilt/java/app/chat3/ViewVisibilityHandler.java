package app.chat3;

import android.view.View;

/**
 * Shared callback taking a view and a Boolean that acts on neither.
 */
public final class ViewVisibilityHandler extends bd.l_2 implements ad.p_2 {
    public static final ViewVisibilityHandler INSTANCE = new ViewVisibilityHandler();

    public ViewVisibilityHandler() {
        super(2);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        // Both casts still run, so arguments of other types throw.
        View view = (View) obj;
        ((Boolean) obj2).booleanValue();
        return pc.m_2.a;
    }
}
