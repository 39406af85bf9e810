/*
 * A shared no-argument callback, used as the recorder view's cancel handler in UploadVoicePage,
 * that only logs when g_2.d is true and returns Unit.
 */
package app.assistant;

import android.util.Log;

import com.google.gson.internal.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelRecordAction extends Lambda<Unit> implements Function0<Unit> {
    public static final CancelRecordAction INSTANCE = new CancelRecordAction();

    public CancelRecordAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        if (g_2.d) {
            Log.e("VOICE", "cancel!", null);
        }
        return Unit.INSTANCE;
    }
}
