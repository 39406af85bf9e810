/*
 * Callback for the panel's default state that writes an info line under the PANEL tag only when
 * the static flag g_2.c is set. The shared INSTANCE carries no state.
 */
package app.chat3;

import android.util.Log;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PanelDefaultLogger extends Lambda implements Function0 {
    public static final PanelDefaultLogger INSTANCE = new PanelDefaultLogger();

    public PanelDefaultLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        if (com.google.gson.internal.g_2.c) {
            Log.i("PANEL", "onPanelDefault state".toString());
        }
        return Unit.INSTANCE;
    }
}
