/*
 * Shared no-argument callback the recorder view runs on cancel. It only writes an error-level
 * "cancel!" entry under the VOICE tag, and only when com.google.gson.internal.g_2.d is true.
 */
package app.profile.ui;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelRecordAction extends Lambda implements Function0 {
    public static final CancelRecordAction INSTANCE = new CancelRecordAction();

    @Override
    public final Object invoke() {
        if (com.google.gson.internal.g_2.d) {
            Log.e("VOICE", "cancel!", null);
        }
        return Unit.INSTANCE;
    }

    public CancelRecordAction() {
        super(0);
    }
}
