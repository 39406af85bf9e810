/*
 * A singleton callback for a VIP Boolean: it logs each value at error level and then requires it
 * to be non-null.
 */
package app.notice2;

import android.util.Log;

import app.chat2.ChatRepo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VipStatusHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final VipStatusHandler instance = new VipStatusHandler();

    public VipStatusHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Boolean bool) {
        Boolean bool2 = bool;
        // The log runs before the null check, so a null value is logged as "vip = null" and then
        // the check throws.
        Log.e("VIP", "vip = " + bool2);
        Intrinsics.checkNotNullExpressionValue(bool2, "it");
        if (bool2.booleanValue()) {
            ChatRepo.INSTANCE.getClass();
        }
        return Unit.INSTANCE;
    }
}
