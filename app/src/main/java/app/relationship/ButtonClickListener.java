/*
 * Reloads a WhoLikeMeListPage list when a button is tapped. onClick makes firstButton unclickable,
 * launches a ClickAction coroutine on a new MainScope, and posts a runnable that makes firstButton
 * clickable again 500 ms later. The coroutine body only calls page.loadList(null). ClickAction's
 * create and invoke rebuild a fresh instance for each run, carrying secondButton and the page
 * along.
 */
package app.relationship;
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeListPage;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

/**
 * All three fields are set once in the constructor and only read afterwards. firstButton is the
 * view whose clickability is toggled; secondButton is only handed to ClickAction.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final View firstButton;
    public final View secondButton;
    public final WhoLikeMeListPage page;

    @Override
    public final void onClick(View view) {
        View clickedView = this.firstButton;
        clickedView.setClickable(false);
        CoroutineScope mainScope = CoroutineScopeKt.MainScope();
        // MainScope dispatches on the Android main thread, so loadList runs on the UI thread after
        // onClick returns rather than inside it.
        BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickAction(this.secondButton, null, this.page));
        // Clicks are blocked for a short time to avoid double taps.
        Runnable runnable = () -> clickedView.setClickable(true);
        clickedView.postDelayed(runnable, 500L);
    }

    public ButtonClickListener(MaterialButton firstButton, MaterialButton secondButton, WhoLikeMeListPage page) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.page = page;
    }

    @DebugMetadata(c = "cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeListPage$initView$$inlined$OnClick$default$1$1", f = "WhoLikeMeListPage.kt", l = {}, m = "invokeSuspend")
    public static final class ClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final WhoLikeMeListPage page;

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure. The body has no suspension
            // point, so it runs straight through in one step.
            ResultKt.throwOnFailure(result);
            MaterialButton button = (MaterialButton) this.view;
            int pageFlag = WhoLikeMeListPage.pageFlag;
            this.page.loadList(null);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Creates a new instance bound to the given completion and runs its body with Unit, so
            // each launch has its own state object.
            return ((ClickAction) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        public ClickAction(View view, Continuation completion, WhoLikeMeListPage page) {
            super(2, completion);
            this.view = view;
            this.page = page;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ClickAction(this.view, completion, this.page);
        }
    }
}
