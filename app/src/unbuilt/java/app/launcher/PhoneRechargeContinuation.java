package app.launcher;

import app.navigation.NavigationHost;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.features.launcher.PlaygroundUtils", f = "PlaygroundUtils.kt", l = {281, 298}, m = "phoneRecharge")
public final class PhoneRechargeContinuation extends ContinuationImpl {
    // These fields keep phoneRecharge state across its suspension points.
    public Function0 sign;
    public Function0 signResult;
    public NavigationHost chatModel;
    public Object result;
    public int label;
    public final PlaygroundUtils launcher;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the high bit of label changes. phoneRecharge is re-entered with this object, and
        // the other arguments are null or false.
        this.label |= Integer.MIN_VALUE;
        return this.launcher.phoneRecharge(null, null, false, null, null, this);
    }

    public PhoneRechargeContinuation(PlaygroundUtils playgroundUtils, Continuation<? super PhoneRechargeContinuation> continuation) {
        super((Continuation) continuation);
        this.launcher = playgroundUtils;
    }
}
