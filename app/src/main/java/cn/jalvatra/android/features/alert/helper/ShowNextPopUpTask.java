/*
 * Task posted by dispatchPopUps that starts a new chain at level 0 only when none is running.
 * Otherwise it returns, at most writing a debug log line.
 */
package cn.jalvatra.android.features.alert.helper;

import android.util.Log;

import com.google.gson.internal.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowNextPopUpTask extends Lambda implements Function0 {
    public static final ShowNextPopUpTask INSTANCE = new ShowNextPopUpTask();

    public ShowNextPopUpTask() {
        super(0);
    }

    @Override
    public final Object invoke() {
        if (RealTimePopUpController.isDispatching) {
            if (g_2.b) {
                Log.d("POPUP", "in dispatching");
            }
        } else {
            RealTimePopUpController.showNextPopUp(0);
        }
        return Unit.INSTANCE;
    }
}
