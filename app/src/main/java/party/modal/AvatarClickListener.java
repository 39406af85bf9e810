/*
 * Turns a tap on the profile card's avatar into a publishResult(null) call on the owning
 * PartyUserExDialog. Unlike the card's other action listeners, it passes no string tag. onClick
 * disables the tapped image view, launches a ClickAction on a new MainScope, and posts a
 * ClickableRestorer that re-enables the view.
 */
package party.modal;

import android.view.View;
import android.widget.ImageView;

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

public final class AvatarClickListener implements View.OnClickListener {

    /**
     * owner receives the result. clickView has its clickable flag toggled, and clickViewCopy is
     * the view given to ClickAction.
     */
    public final PartyUserExDialog owner;
    public final View clickView;
    public final View clickViewCopy;

    /**
     * launch with CoroutineStart.DEFAULT on MainScope dispatches to the main thread. ClickAction
     * therefore runs after this method returns, when the view is already unclickable.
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

    public AvatarClickListener(ImageView clickView, ImageView clickViewCopy, PartyUserExDialog partyUserExDialog) {
        this.owner = partyUserExDialog;
        this.clickView = clickView;
        this.clickViewCopy = clickViewCopy;
    }

    /**
     * Re-enables the view when the posted delay ends. For example, a tap 300 ms after the first is
     * dropped, while one at 700 ms is handled.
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
     * A coroutine body with no suspension points that publishes null in one resume and returns
     * Unit.
     */
    @DebugMetadata(
            c = "cn.jalvatra.android.features.party.modal.PartyUserExDialog$initView$$inlined$OnClick$default$1$1",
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
            // Throws the stored exception if resumed with a failed Result.
            ResultKt.throwOnFailure(obj);
            ImageView view = (ImageView) this.view;
            this.dialog.publishResult(null);
            return Unit.INSTANCE;
        }

        // Creates a new instance for the supplied continuation and resumes it immediately with
        // Unit.
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((ClickAction) (Object) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        // The new instance carries over view and dialog, so repeated launches share no coroutine
        // state.
        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ClickAction(this.view, continuation, this.dialog);
        }
    }
}
