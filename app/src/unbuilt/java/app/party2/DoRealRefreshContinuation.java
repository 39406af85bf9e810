/*
 * Continuation state for the view model's suspending doRealRefresh. It keeps the saved view model
 * and flag across a suspension, the latest result, and the label doRealRefresh uses to choose
 * where to resume.
 */
package app.party2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

@DebugMetadata(c = "cn.jalvatra.android.features.party.member.PartyMemberListVM", f = "PartyMemberListVM.kt", l = 39, m = "doRealRefresh")
public final class DoRealRefreshContinuation extends ContinuationImpl {
    public PartyMemberListViewModel savedViewModel;
    public boolean savedFlag;
    public Object result;
    public int label;

    public final PartyMemberListViewModel viewModel;

    public DoRealRefreshContinuation(PartyMemberListViewModel partyMemberListViewModel, Continuation<? super DoRealRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = partyMemberListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, which doRealRefresh can check to reuse
        // this object and its saved state instead of starting fresh.
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.viewModel.doRealRefresh(0L, this, false);
    }
}
