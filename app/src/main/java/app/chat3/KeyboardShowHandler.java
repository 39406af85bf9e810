/*
 * Runs when the keyboard is shown: it logs under the PANEL tag if g_2.c is set, then calls
 * releasePage on the held panel page.
 */
package app.chat3;

import android.util.Log;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class KeyboardShowHandler extends Lambda implements Function0 {
    public final GeneralSessionPanelPage<Object> panelPage;

    public KeyboardShowHandler(GeneralSessionPanelPage<Object> generalSessionPanelPage) {
        super(0);
        this.panelPage = generalSessionPanelPage;
    }

    @Override
    public final Object invoke() {
        if (com.google.gson.internal.g_2.c) {
            Log.i("PANEL", "onKeyboard show".toString());
        }
        // releasePage runs whether or not logging is enabled.
        this.panelPage.releasePage();
        return Unit.INSTANCE;
    }
}
