package app.chat3;

import android.util.Log;

/**
 * On keyboard show, logs when logging is enabled, then releases the panel page.
 */
public final class KeyboardShowHandler extends bd.l_2 implements ad.a_2 {
    public final GeneralSessionPanelPage<Object> panelPage;

    public KeyboardShowHandler(GeneralSessionPanelPage<Object> generalSessionPanelPage) {
        super(0);
        this.panelPage = generalSessionPanelPage;
    }

    @Override
    public final Object C() {
        if (com.google.gson.internal.g_2.c) {
            Log.i("PANEL", "onKeyboard show".toString());
        }
        // Runs whether or not logging is enabled.
        this.panelPage.releasePage();
        return pc.m_2.a;
    }
}
