/*
 * Click listener that stops rapid repeat taps: the stored view is made unclickable, the action is
 * launched as a coroutine in a main-thread scope, and a posted ClickableRestorer makes the view
 * clickable again 500 ms later. ClickSuspendAction is the suspend lambda the coroutine runs, and
 * it just calls the stored action once.
 */
package app.webpage;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function0 action;
    public final View labelView;
    public final View view;
    @Override
    public final void onClick(View view) {
        // The view is disabled first, so taps in the next 500 ms do not reach this listener and
        // cannot start a second launch.
        this.view.setClickable(false);
        // A new MainScope with default start schedules the action on the main dispatcher, so it
        // runs after onClick returns rather than inside it.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickSuspendAction(this.labelView, null, this.action));
        // Re-enabling depends only on time, not on the action finishing, so a tap after 500 ms can
        // start a new run while an earlier one is still working.
        this.view.postDelayed(new ClickableRestorer(this.view), 500L);
    }
    public DebouncedClickListener(TextView textView, TextView textView2, OpenDeepLinkAction openDeepLinkAction) {
        this.view = textView;
        this.labelView = textView2;
        this.action = openDeepLinkAction;
    }

    @DebugMetadata(c = "pub.fury.scaffold.widget.webview.WebToolbar$showRightButton$lambda$2$$inlined$OnClick$default$1$1", f = "WebToolbar.kt", l = {}, m = "invokeSuspend")
    public static final class ClickSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final Function0 action;

        @Override
        public final Object invokeSuspend(Object obj) {
            // If the coroutine was resumed with a failure, it is rethrown here before the action
            // runs.
            ResultKt.throwOnFailure(obj);
            this.action.invoke();
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Each call makes a new instance bound to the given continuation and runs it at once
            // with Unit as the resume value.
            return ((ClickSuspendAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        public ClickSuspendAction(View view, Continuation continuation, Function0 action) {
            super(2, continuation);
            this.view = view;
            this.action = action;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ClickSuspendAction(this.view, continuation, this.action);
        }
    }

    // Makes the view clickable again after the debounce delay.
    public static final class ClickableRestorer implements Runnable {
        public final View view;

        public ClickableRestorer(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            this.view.setClickable(true);
        }
    }
}
