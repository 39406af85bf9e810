/*
 * Shows a two-button confirmation dialog and passes the user's choice back through publishResult,
 * which comes from BaseRouterDialog. Once the view exists, it picks two images by
 * LoginManager.isMale() and wires each button. A click disables the button, launches a coroutine
 * on a new MainScope, and posts a Runnable that re-enables the button 500 ms later.
 * FirstButtonAction publishes false and SecondButtonAction publishes true. All view lookups go
 * through findView, which delegates to this dialog's own ViewCache, and the layout and theme come
 * from fixed resource ids.
 */
package app.launcher;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import app.login.LoginManager;
import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import cn.jalvatra.android.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Implements ViewLookup so the dialog can pass itself as the owner argument to its own findView
 * calls.
 */
public final class AskExitDialog extends BaseRouterDialog implements ViewLookup {
    /**
     * Set once in the constructor and returned by getLayoutResId, which BaseRouterDialog can use
     * to inflate the content.
     */
    public final int layoutRes;
    /**
     * One cache per dialog instance, so views found for this dialog are never shared with another
     * instance.
     */
    public final ViewCache viewFinder = new ViewCache();

    /**
     * Returned unchanged by getTheme.
     */
    public final int themeRes = 2131951650;
    public static final int STATE_NONE = 0;

    public AskExitDialog() {
        this.layoutRes = 2131558458;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Kotlin's parameter check throws NullPointerException here if view is null, before the
        // superclass sees it.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both image lookups are cast and used without a null check, so the layout must contain
        // both ids as ImageViews or this branch throws. Only the drawables differ between the two
        // branches.
        if (LoginManager.isMale()) {
            ((ImageView) findView(this, 2131363366)).setImageResource(R.drawable.image_exit_top_man);
            ((ImageView) findView(this, 2131363299)).setImageResource(R.drawable.image_exit_text_man);
        } else {
            ((ImageView) findView(this, 2131363366)).setImageResource(R.drawable.image_exit_top_woman);
            ((ImageView) findView(this, 2131363299)).setImageResource(R.drawable.image_exit_text_woman);
        }
        // Fragment-level cancel is turned off first, and touch-outside cancelling is then set on
        // the Dialog itself.
        setCancelable(false);
        // getDialog() can return null, for example when no dialog has been created, so the
        // touch-outside setting is applied only when one exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // The button is optional: if the lookup returns null, no listener is attached and the
        // button does nothing.
        final MaterialButton materialButton = (MaterialButton) findView(this, 2131362476);
        if (materialButton != null) {
            materialButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    // Block repeated taps until the button is re-enabled below
                    materialButton.setClickable(false);
                    // CoroutineStart.DEFAULT on MainScope dispatches to the main thread, so the
                    // result is published after onClick returns, not inside it.
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FirstButtonAction(materialButton, null, AskExitDialog.this));
                    // Re-enables the button after 500 ms. A second tap 200 ms after the first
                    // finds the button not clickable and is not delivered as a click, while a tap
                    // at 600 ms goes through.
                    materialButton.postDelayed(new FirstButtonReset(materialButton), 500L);
                }
            });
        }
        // Same optional lookup as the first button, with the same behaviour when it is missing.
        final MaterialButton materialButton2 = (MaterialButton) findView(this, 2131362383);
        if (materialButton2 != null) {
            materialButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    // Block repeated taps until the button is re-enabled below
                    materialButton2.setClickable(false);
                    // This button's coroutine publishes true, the opposite of the first button.
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondButtonAction(materialButton2, null, AskExitDialog.this));
                    // Uses the same 500 ms window as the first button, timed separately for this
                    // button.
                    materialButton2.postDelayed(new SecondButtonReset(materialButton2), 500L);
                }
            });
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int i) {
        Intrinsics.checkNotNullParameter(viewLookup, "owner");
        // Unchecked cast: the caller's expected type is not verified here, so a mismatched id
        // fails with ClassCastException where the result is used.
        return (T) this.viewFinder.findView(viewLookup, i);
    }

    @Override
    public final int getTheme() {
        return this.themeRes;
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutRes;
    }

    /**
     * Coroutine body for the first button: it publishes Boolean.FALSE on the dialog and finishes
     * without suspending.
     */
    @DebugMetadata(c = "cn.jalvatra.android.features.launcher.AskExitDialog$onViewCreated$$inlined$OnClick$default$1$1", f = "AskExitDialog.kt", l = {}, m = "invokeSuspend")
    public static final class FirstButtonAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final AskExitDialog dialog;

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failed result, so publishResult runs
            // only on success.
            ResultKt.throwOnFailure(result);
            dialog.publishResult(Boolean.FALSE);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            // Each invoke builds a fresh instance through create and runs it straight away with
            // Unit, so separate launches never share one instance.
            return ((FirstButtonAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        public FirstButtonAction(View view, Continuation continuation, AskExitDialog dialog) {
            // Arity 2 matches the Function2 signature of scope and continuation.
            super(2, continuation);
            this.view = view;
            this.dialog = dialog;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // The incoming value is ignored. Only the button view and dialog are copied into the
            // new instance.
            return (Continuation<Unit>) (Continuation) new FirstButtonAction(view, continuation, dialog);
        }
    }

    /**
     * Posted with a delay after a click to make the first button clickable again.
     */
    public static final class FirstButtonReset implements Runnable {
        public final View view;

        public FirstButtonReset(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            view.setClickable(true);
        }
    }

    /**
     * Coroutine body for the second button: it publishes Boolean.TRUE on the dialog and finishes
     * without suspending.
     */
    @DebugMetadata(c = "cn.jalvatra.android.features.launcher.AskExitDialog$onViewCreated$$inlined$OnClick$default$2$1", f = "AskExitDialog.kt", l = {}, m = "invokeSuspend")
    public static final class SecondButtonAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final AskExitDialog dialog;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // True is the value that tells the caller the second button was chosen.
            dialog.publishResult(Boolean.TRUE);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((SecondButtonAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        public SecondButtonAction(View view, Continuation continuation, AskExitDialog dialog) {
            super(2, continuation);
            this.view = view;
            this.dialog = dialog;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new SecondButtonAction(view, continuation, dialog);
        }
    }

    /**
     * Posted 500 ms after a second-button click to make that button clickable again.
     */
    public static final class SecondButtonReset implements Runnable {
        public final View view;

        public SecondButtonReset(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            view.setClickable(true);
        }
    }
}
