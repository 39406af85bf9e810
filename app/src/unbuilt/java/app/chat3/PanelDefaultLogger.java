package app.chat3;

import android.util.Log;

/**
 * Logs the panel default state under PANEL only when g_2.c is true. Otherwise it does nothing.
 */
public final class PanelDefaultLogger extends bd.l_2 implements ad.a_2 {
    public static final PanelDefaultLogger INSTANCE = new PanelDefaultLogger();

    public PanelDefaultLogger() {
        super(0);
    }

    @Override
    public final Object C() {
        if (com.google.gson.internal.g_2.c) {
            Log.i("PANEL", "onPanelDefault state".toString());
        }
        return pc.m_2.a;
    }
}
