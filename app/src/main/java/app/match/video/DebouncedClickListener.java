/*
 * Handles a click by making the clicked button unclickable for 500 ms and launching a coroutine on
 * a new main scope. That coroutine raises the stop flag in BgMatchHolder, clears its stop callback
 * and dismisses the page. The companion view and the page are handed to the coroutine object on
 * each click. Clickability comes back through a runnable posted on the button itself, independent
 * of when the coroutine finishes.
 */
package app.match.video;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlin.coroutines.EmptyCoroutineContext;

import app.match.BgMatchHolder;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View clickTarget;
    public final View companionView;
    public final VideoMatchPage page;

    public DebouncedClickListener(MaterialButton materialButton, MaterialButton materialButton2, VideoMatchPage videoMatchPage) {
        this.clickTarget = materialButton;
        this.companionView = materialButton2;
        this.page = videoMatchPage;
    }

    @Override
    public final void onClick(View view) {
        final View view2 = this.clickTarget;
        // Set before the launch, so a tap that arrives while the coroutine is being started
        // already finds the button unclickable.
        view2.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickSuspendAction(this.companionView, null, this.page));
        // Re-enable the button after a short delay to ignore repeated clicks
        view2.postDelayed(new Runnable() {
            @Override
            public final void run() {
                view2.setClickable(true);
            }
        }, 500);
    }

    /**
     * Coroutine body object: invoke builds a fresh instance through create, carrying over the view
     * and page, and runs invokeSuspend once; that call does not suspend.
     */
    public static final class ClickSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final VideoMatchPage page;

        public ClickSuspendAction(View view, Continuation continuation, VideoMatchPage page) {
            super(2, continuation);
            this.view = view;
            this.page = page;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows a failure passed in as the resume value before any side effect happens.
            ResultKt.throwOnFailure(obj);
            // The order is fixed: the flag is raised, then the callback is cleared, then the page
            // is dismissed with a null argument.
            BgMatchHolder.INSTANCE.getStopRequested().set(true);
            BgMatchHolder.INSTANCE.setOnStopCallback(null);
            this.page.dismiss(null);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((ClickSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ClickSuspendAction(this.view, continuation, this.page);
        }
    }
}
