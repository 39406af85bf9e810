/*
 * Panel size-change callback that logs the session with the new width and height under the PANEL
 * tag whenever com.google.gson.internal.g_2.c is true. Only the last two integers are read, as
 * width and height.
 */
package app.chat3;

import ad.Function6;

import android.util.Log;

import bd.Lambda;

import e8.PanelSession;

import pc.Unit;

public final class PanelSizeLogger extends Lambda<Unit> implements Function6<PanelSession, Boolean, Integer, Integer, Integer, Integer, Unit> {
    public static final PanelSizeLogger INSTANCE = new PanelSizeLogger();

    @Override
    public final Unit invoke(PanelSession panelSession, Boolean z, Integer i, Integer i2, Integer i3, Integer i4) {
        // Unboxing throws if the width or height argument is null, even when logging is off.
        int width = i3.intValue();
        int height = i4.intValue();
        if (com.google.gson.internal.g_2.c) {
            Log.i("PANEL", "onPanelSizeChange:" + panelSession + " width=" + width + " height=" + height);
        }
        return Unit.a;
    }

    public PanelSizeLogger() {
        super(6);
    }
}
