/*
 * Saved state for a suspending report call. The fields keep info, callback, reportId and failure
 * across suspension, and step records where it stopped. invokeSuspend stores the resumed value in
 * result and re-enters AttributionReporter.reportWithRetry with this object as the continuation.
 */
package app.attribution.huawei;

import ad.l_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import pub.fury.meta.Failure;

@DebugMetadata(c = "cn.jalvatra.android.attribution.huawei.HuaweiAttribution", f = "HuaweiAttribution.kt", l = {92, 103}, m = "report")
public final class ReportContinuation extends ContinuationImpl {

    public HuaweiAttributionInfo info;
    public l_2 callback;
    public String reportId;
    public Failure failure;
    // Index of the suspension point reached, which tells the resumed call where to continue.
    public int step;
    public final AttributionReporter host;

    public ReportContinuation(AttributionReporter host, Continuation<? super ReportContinuation> continuation) {
        super((Continuation) continuation);
        this.host = host;
    }

    public Object result;
    public int resultFlags;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks that the state machine is being resumed
        resultFlags |= Integer.MIN_VALUE;
        // The other three arguments are null; the saved locals and the resumed result reach the
        // call through this object.
        return host.reportWithRetry(null, null, this, null);
    }
}
