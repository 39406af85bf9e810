/*
 * Continuation frame for BaseChatFragment.reportTypingState$suspendImpl. When resumed, it stores
 * the result, flags label and calls that method again with itself, so the method can pick up from
 * its saved state.
 */
package app.chat3;

import sc.Continuation;

import uc.ContinuationImpl;

import uc.DebugMetadata;

@DebugMetadata(c = "pub.fury.im.scaffold.chat.AbsChatSession", f = "AbsChatSession.kt", l = {145}, m = "reportTypingState$suspendImpl")
/* compiled from: AbsChatSession.kt */
public final class ReportTypingStateContinuation extends ContinuationImpl {
    public BaseChatFragment savedSession;
    public int label;
    public Object result;
    public final BaseChatFragment viewModel;

    public ReportTypingStateContinuation(BaseChatFragment baseChatFragment, Continuation<? super ReportTypingStateContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = baseChatFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the re-entered method that this frame is being
        // resumed, not newly created; the lower bits keep the saved state.
        this.label |= Integer.MIN_VALUE;
        return BaseChatFragment.reportTypingState$suspendImpl(this.viewModel, this);
    }
}
