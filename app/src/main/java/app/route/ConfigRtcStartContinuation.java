/*
 * Holds the state of a suspended CallBillingHandler.consume call, in useDefault, rtcConfig and
 * label, so that the call can be resumed.
 */
package app.route;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.app.ModuleConfig$configRtc$3", f = "ModuleConfig.kt", l = {269, 270}, m = "start")
public final class ConfigRtcStartContinuation extends ContinuationImpl {
    public int label;
    public final CallBillingHandler this$0;
    public boolean useDefault;
    public CallBillingHandler rtcConfig;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the resumed value and sets label's sign bit. It then re-enters consume, passing
        // itself so the call resumes from the state kept here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.consume(0L, false, this);
    }

    public ConfigRtcStartContinuation(CallBillingHandler $receiver, Continuation<? super ConfigRtcStartContinuation> $completion) {
        super((Continuation) $completion);
        this.this$0 = $receiver;
    }
}
