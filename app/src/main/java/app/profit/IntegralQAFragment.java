/*
 * Shows a page with a toolbar and one button, built on BaseWindowFragment. onViewCreated wires the
 * toolbar's navigation click to an ActionClickListener and the button to a DebouncedClickListener.
 * That listener disables the button, launches DebouncedClickCoroutine on a main-thread scope to
 * call d(), and posts a ReEnableClickRunnable that makes the button clickable again 500 ms later.
 * Views are looked up through viewFinder, which findView forwards to.
 */
package app.profit;

import android.os.Bundle;
import android.view.View;

import app.ui.base.BaseWindowFragment;
import app.userdetail.ActionClickListener;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class IntegralQAFragment extends BaseWindowFragment implements ViewLookup {
    public static final int defaultIndex = 0;
    /**
     * Caches view lookups for findView; every lookup in this fragment goes through it.
     */
    public final ViewCache viewFinder = new ViewCache();
    public final int layoutId = 2131558554;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new ActionClickListener(20, this));
        // The lookup may return null, so the listener is attached only when the button is found.
        final MaterialButton materialButton = (MaterialButton) findView(this, 2131362476);
        if (materialButton != null) {
            // The same button is passed both as the view to disable and as the target handed to
            // the coroutine.
            materialButton.setOnClickListener(new DebouncedClickListener(materialButton, materialButton, this));
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int i) {
        // Delegates to the cache, with the given lookup as the source of views.
        return this.viewFinder.findView(viewLookup, i);
    }

    /**
     * Blocks repeat taps by time, not by completion: the button becomes clickable again after 500
     * ms even if the launched work is still running.
     */
    public static final class DebouncedClickListener implements View.OnClickListener {
        public final View view;
        public final View target;
        public final IntegralQAFragment fragment;

        public DebouncedClickListener(MaterialButton button, MaterialButton target, IntegralQAFragment fragment) {
            this.view = button;
            this.target = target;
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View clicked) {
            // Blocks further clicks for 500 ms while the action runs on the main scope.
            View button = view;
            button.setClickable(false);
            // A new main-thread scope is made for each tap. MainScope dispatches to the main
            // thread, so d() runs there after onClick returns.
            CoroutineScope scope = CoroutineScopeKt.MainScope();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DebouncedClickCoroutine(target, null, fragment));
            // Re-enabling is posted to the button's own message queue, so it also runs on the main
            // thread.
            button.postDelayed(new ReEnableClickRunnable(button), 500L);
        }
    }

    @DebugMetadata(c = "cn.jalvatra.android.features.profit.IntegralQAPage$onViewCreated$$inlined$OnClick$default$1$1", f = "IntegralQAPage.kt", l = {}, m = "invokeSuspend")
    public static final class DebouncedClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final IntegralQAFragment fragment;

        public DebouncedClickCoroutine(View view, Continuation completion, IntegralQAFragment fragment) {
            super(2, completion);
            this.view = view;
            this.fragment = fragment;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each launch needs a new instance bound to its continuation; the view and fragment
            // are carried across.
            return (Continuation<Unit>) (Continuation) new DebouncedClickCoroutine(this.view, completion, this.fragment);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((DebouncedClickCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure. Otherwise it runs d() once,
            // with no suspension point.
            ResultKt.throwOnFailure(result);
            MaterialButton button = (MaterialButton) this.view;
            this.fragment.d();
            return Unit.INSTANCE;
        }
    }

    public static final class ReEnableClickRunnable implements Runnable {
        public final View view;

        public ReEnableClickRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            // Restores taps after the delay set in onClick.
            view.setClickable(true);
        }
    }

    /**
     * The page's button: closes the page as the exchange result page's button does (clearHistory,
     * no result).
     */
    public final void d() {
        clearHistory();
    }
}
