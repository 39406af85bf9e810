/*
 * Logs keyboard changes under the PANEL tag. It receives a Boolean visibility flag and a numeric
 * height, writes an info line only when the static flag g_2.c is set, and returns Unit in every
 * case.
 */
package app.chat3;

import android.util.Log;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class KeyboardChangeLogger extends Lambda implements Function2 {
    public static final KeyboardChangeLogger INSTANCE = new KeyboardChangeLogger();

    public KeyboardChangeLogger() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // The height can arrive as any Number and is narrowed with intValue, so a fractional value
        // is truncated.
        int intValue = ((Number) obj2).intValue();
        if (com.google.gson.internal.g_2.c) {
            String str = "onKeyboard change: visible=" + booleanValue + " height=" + intValue;
            if (str != null) {
                Log.i("PANEL", str.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
