/*
 * Bridges a callback-style payment result into a suspended coroutine: invoking this function
 * resumes the stored continuation with the result it receives, which wakes the waiting caller.
 */
package app.pay;

import com.tencent.mm.opensdk.modelpay.PayResp;

import app.result.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class PayResultSender extends Lambda implements Function1 {
    public final CancellableContinuation<Result<PayResp>> channel;

    /**
     * Stores the continuation that invoke will resume.
     */
    public PayResultSender(CancellableContinuationImpl resultChannelImpl) {
        super(1);
        this.channel = resultChannelImpl;
    }

    /** Same, for a Kotlin caller's suspendCancellableCoroutine continuation. */
    public PayResultSender(CancellableContinuation resultChannel) {
        super(1);
        this.channel = resultChannel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Call this once per payment, because kotlinx.coroutines lets a continuation be resumed
        // only once; the result is passed through unchanged.
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(result, "$this$pay");
        this.channel.resumeWith(result);
        return Unit.INSTANCE;
    }
}
