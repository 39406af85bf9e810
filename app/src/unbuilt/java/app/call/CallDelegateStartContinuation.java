/*
 * Holds the suspended state of CallDelegate.Default.start between resumptions: the last result and
 * the label.
 */
package app.call;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
                    c = "pub.fury.im.call.CallDelegate$Default",
                    m = "start",
                    l = {33, 34},
                    f = "CallDelegate.kt")
            public final class CallDelegateStartContinuation extends ContinuationImpl {
                public boolean inFlight;
                public Object result;
                public int label;
                // The delegate whose start is re-entered on each resumption.
                public final CallDelegate.Default this$0;

                public CallDelegateStartContinuation(
                        CallDelegate.Default owner,
                        final Continuation<? super CallDelegateStartContinuation> continuation) {
                    super((Continuation) continuation);
                    this$0 = owner;
                }

                @Override
                public final Object invokeSuspend(
                        final Object obj) {
                    this.result = obj;
                    // OR-ing Integer.MIN_VALUE sets the top bit while keeping the lower bits, e.g.
                    // label 1 becomes 0x80000001, before start is re-entered with this object as
                    // its continuation.
                    this.label = this.label | Integer.MIN_VALUE;
                    return this$0.start(0L, false, this);
                }
            }
