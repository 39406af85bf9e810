/*
 * Suspension frame for PlaygroundUtils.chargeCoins. L$0 and L$1 keep a Function0 and a Function1
 * across the suspension, result holds the resume value and label the resume point. invokeSuspend
 * stores the value, sets the sign bit of label to mark a resume, and calls chargeCoins again with
 * this frame and null for its four other arguments.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "cn.jalvatra.android.features.launcher.PlaygroundUtils", f = "PlaygroundUtils.kt", l = {383}, m = "chargeCoins")
public final class ChargeCoinsContinuation extends ContinuationImpl {
    public Function0 L$0;
    public Function1 L$1;
    public Object result;
    public int label;
    public final PlaygroundUtils playgroundUtils;

    public ChargeCoinsContinuation(PlaygroundUtils playgroundUtils, Continuation<? super ChargeCoinsContinuation> continuation) {
        super((Continuation) continuation);
        this.playgroundUtils = playgroundUtils;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.playgroundUtils.chargeCoins(null, null, null, null, this);
    }
}
