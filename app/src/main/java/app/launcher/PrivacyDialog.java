/*
 * Privacy-terms dialog that cannot be dismissed by back, by touching outside or by cancel.
 * onViewCreated locks the dialog, renders the terms text as clickable agreement links and wires
 * two buttons. Each button launches a coroutine that publishes a Boolean through publishResult:
 * button1 publishes FALSE and button2 publishes TRUE. clearHistory is overridden to publish FALSE
 * as well, so it gives the same result as button1.
 */
package app.launcher;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.permission.AppUiUtils;
import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import cn.jalvatra.android.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PrivacyDialog extends BaseRouterDialog implements ViewLookup {
    public final int themeRes;
    public final int layoutRes;
    /**
     * Per-dialog view cache that findView delegates to.
     */
    public final ViewCache viewFinder;

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int id) {
        // Rejects a null owner before delegating to viewFinder.
        Intrinsics.checkNotNullParameter(viewLookup, "owner");
        return this.viewFinder.findView(viewLookup, id);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getDialog can return null. The cancel locks are applied only when a Dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // setCancelable(false) blocks back and cancel on the dialog, and
            // setCanceledOnTouchOutside(false) blocks taps outside its window.
            setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        // The tips view is cast and used without a null check, so the layout has to provide
        // R.id.tips.
        TextView tips = (TextView) findView(this, R.id.tips);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // The span builder receives the shared ModalRouter host, the privacy_tips text and a
        // colour string. The text it returns is set on the tips view.
        NavigationHost router = ModalRouter.getInstance();
        String tipsText = getString(R.string.privacy_tips);
        Intrinsics.checkNotNullExpressionValue(tipsText, "getString(R.string.privacy_tips)");
        tips.setText(AppUiUtils.buildAgreementSpan(context, router, tipsText, "#FFFD326E"));
        // Clickable spans respond to taps only when the TextView uses LinkMovementMethod. Without
        // it the links would be shown but do nothing.
        tips.setLinksClickable(true);
        tips.setMovementMethod(LinkMovementMethod.getInstance());
        final MaterialButton button = (MaterialButton) findView(this, R.id.button1);
        // Each button is optional in the layout. If one is missing, that result cannot be
        // published by a tap.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    button.setClickable(false);
                    // Launched on a new main-thread MainScope. The body runs after this handler
                    // returns, so the re-enable timer is already posted when the result is
                    // published.
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AgreeClickCoroutine(button, null, PrivacyDialog.this));
                    // Re-enable the button after a short delay to debounce repeated taps
                    button.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
        final MaterialButton button2 = (MaterialButton) findView(this, R.id.button2);
        if (button2 != null) {
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    // Same 500 ms debounce as button1, so a burst of taps publishes TRUE only
                    // once.
                    button2.setClickable(false);
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisagreeClickCoroutine(button2, null, PrivacyDialog.this));
                    button2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button2.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
    }

    /**
     * Returns false without calling the base implementation.
     */
    @Override
    public final boolean onBackPressed() {
        return false;
    }

    /**
     * Every call to clearHistory publishes FALSE instead of running the base version, which
     * matches button1's result.
     */
    @Override
    public final void clearHistory() {
        publishResult(Boolean.FALSE);
    }

    @Override
    public final int getThemeResId() {
        return this.themeRes;
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutRes;
    }

    public PrivacyDialog() {
        this.themeRes = R.style.DialogResize;
        this.layoutRes = R.layout.dialog_home_privacy;
        this.viewFinder = new ViewCache();
    }

    /**
     * Coroutine body for button1. It publishes FALSE and finishes without suspending. create
     * copies the view and the dialog into a fresh instance for each run.
     */
    @DebugMetadata(c = "cn.jalvatra.android.features.launcher.PrivacyDialog$onViewCreated$$inlined$OnClick$default$1$1", f = "PrivacyDialog.kt", l = {}, m = "invokeSuspend")
    public static final class AgreeClickCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
        public final View view;
        public final PrivacyDialog dialog;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            MaterialButton button = (MaterialButton) this.view;
            this.dialog.publishResult(Boolean.FALSE);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
            return ((AgreeClickCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        public AgreeClickCoroutine(View view, Continuation completion, PrivacyDialog dialog) {
            super(2, completion);
            this.view = view;
            this.dialog = dialog;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new AgreeClickCoroutine(this.view, completion, this.dialog);
        }
    }

    /**
     * Coroutine body for button2. It publishes TRUE, the only TRUE result in this dialog, and
     * finishes without suspending.
     */
    @DebugMetadata(c = "cn.jalvatra.android.features.launcher.PrivacyDialog$onViewCreated$$inlined$OnClick$default$2$1", f = "PrivacyDialog.kt", l = {}, m = "invokeSuspend")
    public static final class DisagreeClickCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
        public final View view;
        public final PrivacyDialog dialog;

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            MaterialButton button = (MaterialButton) this.view;
            this.dialog.publishResult(Boolean.TRUE);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
            return ((DisagreeClickCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        public DisagreeClickCoroutine(View view, Continuation completion, PrivacyDialog dialog) {
            super(2, completion);
            this.view = view;
            this.dialog = dialog;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new DisagreeClickCoroutine(this.view, completion, this.dialog);
        }
    }
}
