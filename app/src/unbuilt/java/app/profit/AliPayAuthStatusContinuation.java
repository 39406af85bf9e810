/*
 * Holds the suspended state of ProfitPage.checkAliPayAuth between its suspension points: label
 * marks where to resume, and result holds the value it resumes with. invokeSuspend stores that
 * value, sets label's top bit and re-enters checkAliPayAuth with this object, so the call
 * continues from the saved step.
 */
package app.profit;

import sc.Continuation;

import uc.ContinuationImpl;
import uc.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.features.profit.ProfitPage", f = "ProfitPage.kt", l = {121, 136}, m = "checkAliPayAuthStatus")
public final class AliPayAuthStatusContinuation extends ContinuationImpl {
    public ProfitPage savedPage;
    public Object result;
    public int label;
    public final ProfitPage page;

    public AliPayAuthStatusContinuation(ProfitPage profitPage, Continuation<? super AliPayAuthStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.page = profitPage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProfitPage.checkAliPayAuth(this.page, null, this);
    }
}
