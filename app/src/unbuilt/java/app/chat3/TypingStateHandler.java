package app.chat3;

import ad.Function1;

import android.widget.TextView;

import app.coroutines.CoroutineJob;

import bb.CoroutineLauncher;

import bd.Intrinsics;

import bd.Lambda;

import pc.Unit;

import sc.Continuation;

import sc.CoroutineContext;

/**
 * Typing observer. On true, it shows the typing status text and color and restarts the remote
 * typing job.
 */
public final class TypingStateHandler extends Lambda implements Function1 {
    public final BaseChatFragment owner;

    public TypingStateHandler(BaseChatFragment baseChatFragment) {
        super(1);
        this.owner = baseChatFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        System.out.println("imViewModel.typing.observe chat=" + bool);
        Intrinsics.e(bool, "isTyping");
        // A false value changes nothing here; the status view keeps its current text.
        if (bool.booleanValue()) {
            int defaultValue = GeneralSessionPanelPage.DEFAULT_VALUE;
            TextView statusView = this.owner.getStatusView();
            // The status view is fetched and null-checked separately before each use.
            if (statusView != null) {
                statusView.setText(this.owner.a0(2131887101));
            }
            TextView statusView2 = this.owner.getStatusView();
            if (statusView2 != null) {
                statusView2.setTextColor(this.owner.getStatusTextColor());
            }
            // Cancel the previous typing job before starting a new one
            CoroutineJob pendingJob = this.owner.pendingJob;
            if (pendingJob != null) {
                pendingJob.g(null);
            }
            // The cast requires the owner to be a GeneralSessionPanelPage. The job is kept so the
            // next typing event can cancel it.
            this.owner.pendingJob = CoroutineLauncher.j(this.owner, (CoroutineContext) null, new RemoteTypingCoroutine((GeneralSessionPanelPage) this.owner, (Continuation) null), 3);
        }
        return Unit.a;
    }
}
