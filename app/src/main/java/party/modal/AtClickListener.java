/*
 * Turns a tap on the profile card's "at" action into the result string "at", passed to the owning
 * PartyUserExDialog's publishResult. onClick makes the tapped view unclickable, launches a
 * ClickAction coroutine in a new MainScope, and posts a ClickableRestorer onto the view's queue.
 * ClickAction does the publishing once the main dispatcher runs it.
 */
package party.modal;

import android.view.View;
import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class AtClickListener implements View.OnClickListener {

    /**
     * The dialog that receives the result. clickView is the view whose clickable flag is toggled,
     * and clickViewCopy is the view handed to ClickAction.
     */
    public final PartyUserExDialog owner;
    public final View clickView;
    public final View clickViewCopy;

    /**
     * The publish is only queued here. With CoroutineStart.DEFAULT on MainScope's main dispatcher,
     * ClickAction runs after onClick returns, so the view is already unclickable by then.
     */
    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        this.clickView.setClickable(false);
        CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();
        PartyUserExDialog owner = this.owner;
        View copy = this.clickViewCopy;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickAction(copy, null, owner));
        // Clicks are enabled again after a short delay to ignore repeated taps.
        this.clickView.postDelayed(new ClickableRestorer(this.clickView), 500L);
    }

    public AtClickListener(TextView clickView, TextView clickViewCopy, PartyUserExDialog partyUserExDialog) {
        this.owner = partyUserExDialog;
        this.clickView = clickView;
        this.clickViewCopy = clickViewCopy;
    }

    /**
     * A posted runnable that sets clickable back to true. A second tap 200 ms after the first is
     * dropped, and one at 600 ms is accepted.
     */
    public static final class ClickableRestorer implements Runnable {
        public final View view;

        public ClickableRestorer(View view) {
            this.view = view;
        }

        @Override  // java.lang.Runnable
        public final void run() {
            this.view.setClickable(true);
        }
    }

    /**
     * A one-shot coroutine body with no suspension points, so it publishes within a single resume.
     */
    @DebugMetadata(
            c = "cn.jalvatra.android.features.party.modal.PartyUserExDialog$initView$$inlined$OnClick$default$3$1",
            f = "PartyUserExDialog.kt",
            l = {},
            m = "invokeSuspend")
    public static final class ClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final PartyUserExDialog dialog;

        public ClickAction(View view, Continuation continuation, PartyUserExDialog dialog) {
            super(2, continuation);
            this.view = view;
            this.dialog = dialog;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure instead of a value.
            ResultKt.throwOnFailure(obj);
            TextView view = (TextView) this.view;
            dialog.publishResult("at");
            return Unit.INSTANCE;
        }

        // Builds a fresh instance bound to the given continuation, then runs it with Unit as the
        // resume value.
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((ClickAction) (Object) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        // Copies view and dialog into the new instance, so each launch gets its own state.
        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ClickAction(this.view, continuation, this.dialog);
        }
    }
}
