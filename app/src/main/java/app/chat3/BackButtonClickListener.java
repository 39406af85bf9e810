/*
 * Handles a back-button tap on the session panel page. The tapped view is made unclickable, and a
 * coroutine on a new main scope calls the owner's handleBack and then queues a PanelRefreshAction
 * 50 ms later. A runnable posted to the view makes it clickable again after 500 ms. The owner page
 * is the only state the click path and the coroutine share.
 */
package app.chat3;

import android.view.View;

import android.widget.ImageView;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

public final class BackButtonClickListener implements View.OnClickListener {

    /**
     * The view whose clickability is toggled; onClick ignores its own argument and always uses
     * this field.
     */
    public final View view;
    public final View indicatorView;
    public final GeneralSessionPanelPage owner;

    @Override
    public final void onClick(View view) {
        View clicked = this.view;
        // Block repeated clicks until the restore runnable fires
        clicked.setClickable(false);
        // Each click launches in a newly created MainScope, so the body is dispatched to the main
        // thread and does not run inline inside onClick.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), (CoroutineContext) null, CoroutineStart.DEFAULT, new BackClickCoroutine(this.indicatorView, (Continuation) null, this.owner));
        // The 500 ms delay is the lock-out window: taps that land before ClickableRestoreRunnable
        // runs reach a view that is not clickable.
        clicked.postDelayed(new ClickableRestoreRunnable(clicked), 500L);
    }

    public BackButtonClickListener(ImageView view, ImageView view2, GeneralSessionPanelPage generalSessionPanelPage) {
        super();
        this.view = view;
        this.indicatorView = view2;
        this.owner = generalSessionPanelPage;
    }

    /**
     * Coroutine body for one back click; it keeps the owner page and a view, and create makes a
     * fresh copy for each start.
     */
    @DebugMetadata(c = "pub.fury.im.scaffold.chat.GeneralSessionPanelPage$initBackBtn$$inlined$OnClick$default$1$1", f = "GeneralSessionPanelPage.kt", l = {}, m = "invokeSuspend")
    public static final class BackClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final GeneralSessionPanelPage owner;

        public BackClickCoroutine(View view, Continuation continuation, GeneralSessionPanelPage generalSessionPanelPage) {
            super(2, continuation);
            this.view = view;
            this.owner = generalSessionPanelPage;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Copies the captured view and owner into a new instance bound to the given
            // continuation; the scope argument is not kept.
            return (Continuation<Unit>) (Continuation) new BackClickCoroutine(this.view, continuation, this.owner);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Builds a fresh instance and runs its body at once, with Unit as the resume value.
            return ((BackClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure, before any panel work runs.
            ResultKt.throwOnFailure(obj);
            GeneralSessionPanelPage generalSessionPanelPage = this.owner;
            generalSessionPanelPage.handleBack();
            // The close is queued only after handleBack has returned, so it can never run before
            // handleBack.
            generalSessionPanelPage.postDelayedAction(50L, new PanelRefreshAction(generalSessionPanelPage));
            return Unit.INSTANCE;
        }
    }

    /**
     * Makes the view clickable again, undoing onClick; posted with a 500 ms delay.
     */
    public static final class ClickableRestoreRunnable implements Runnable {
        public final View view;

        public ClickableRestoreRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            this.view.setClickable(true);
        }
    }
}
