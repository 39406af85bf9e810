/*
 * Reacts to the typing flag for a chat fragment. On true it puts a fixed status string in the
 * title view in the hint colour, cancels the previous typing job, and stores the newly launched
 * one in the fragment's pendingJob. On false it does nothing. Each true value therefore replaces
 * the running job rather than adding another.
 */
package app.chat3;

import kotlin.jvm.functions.Function1;

import android.widget.TextView;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;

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
        // A null flag throws here, after it has already been printed.
        Intrinsics.checkNotNullExpressionValue(bool, "isTyping");
        if (bool.booleanValue()) {
            int defaultValue = GeneralSessionPanelPage.DEFAULT_VALUE;
            TextView statusView = this.owner.getTitleTextView();
            // The title view may be absent; it is read again for each use and skipped when null.
            if (statusView != null) {
                statusView.setText(this.owner.getString(2131887101));
            }
            TextView statusView2 = this.owner.getTitleTextView();
            if (statusView2 != null) {
                statusView2.setTextColor(this.owner.getHintColor());
            }
            // Cancel the previous typing job before starting a new one
            Job pendingJob = this.owner.pendingJob;
            if (pendingJob != null) {
                pendingJob.cancel(null);
            }
            // The fragment itself serves as the coroutine scope, and the cast requires it to be a
            // GeneralSessionPanelPage.
            this.owner.pendingJob = BuildersKt.launch(this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoteTypingCoroutine((GeneralSessionPanelPage) this.owner, (Continuation) null));
        }
        return Unit.INSTANCE;
    }
}
