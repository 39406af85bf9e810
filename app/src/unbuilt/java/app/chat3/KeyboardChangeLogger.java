package app.chat3;

import android.util.Log;

/**
 * Logs keyboard visibility and height under the PANEL tag, only when
 * com.google.gson.internal.g_2.c is true. Otherwise it does nothing.
 */
public final class KeyboardChangeLogger extends bd.l_2 implements ad.p_2 {
    public static final KeyboardChangeLogger INSTANCE = new KeyboardChangeLogger();

    public KeyboardChangeLogger() {
        super(2);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int intValue = ((Number) obj2).intValue();
        if (com.google.gson.internal.g_2.c) {
            String str = "onKeyboard change: visible=" + booleanValue + " height=" + intValue;
            if (str != null) {
                Log.i("PANEL", str.toString());
            }
        }
        return pc.m_2.a;
    }
}
