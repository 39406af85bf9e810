package app.profit;

import android.os.Bundle;
import android.view.View;

import app.ui.base.BaseWindowFragment;
import app.userdetail.ActionClickListener;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Screen with a toolbar and one button. Button clicks are throttled through
 * DebouncedClickListener.
 */
public final class IntegralQAFragment extends BaseWindowFragment implements ViewLookup {
    public static final int defaultIndex = 0;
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
        final MaterialButton materialButton = (MaterialButton) findView(this, 2131362476);
        // findView can return null, so the listener is attached only when the layout has the
        // button.
        if (materialButton != null) {
            materialButton.setOnClickListener(new DebouncedClickListener(materialButton, materialButton, this));
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int i) {
        return this.viewFinder.findView(viewLookup, i);
    }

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
            // Clickable is turned off before launching, so a second tap in the same frame is
            // ignored.
            button.setClickable(false);
            kotlinx.coroutines.internal.e_2 scope = qb.c_2.b();
            bb.a_2.j(scope, null, new DebouncedClickCoroutine(target, null, fragment), 3);
            // The re-enable is posted on the same view. Until it runs, every tap on the button is
            // dropped.
            button.postDelayed(new ReEnableClickRunnable(button), 500L);
        }
    }

    /**
     * Coroutine body for the button click. It only calls fragment.d().
     */
    @uc.e_2(c = "cn.jalvatra.android.features.profit.IntegralQAPage$onViewCreated$$inlined$OnClick$default$1$1", f = "IntegralQAPage.kt", l = {}, m = "invokeSuspend")
    public static final class DebouncedClickCoroutine extends uc.i_2 implements ad.p_2 {
        public final View view;
        public final IntegralQAFragment fragment;

        public DebouncedClickCoroutine(View view, sc.d_2 completion, IntegralQAFragment fragment) {
            super(2, completion);
            this.view = view;
            this.fragment = fragment;
        }

        @Override
        public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> completion) {
            // Each launch gets a fresh copy bound to its own completion, so instances are never
            // shared between clicks.
            return (sc.d_2<pc.m_2>) (sc.d_2) new DebouncedClickCoroutine(this.view, completion, this.fragment);
        }

        @Override
        public final Object z(Object scope, Object continuation) {
            return ((DebouncedClickCoroutine) (Object) g((kd.c0_2) scope, (sc.d_2) continuation)).n(pc.m_2.a);
        }

        @Override
        public final Object n(Object result) {
            qb.c_2.x(result);
            MaterialButton button = (MaterialButton) this.view;
            this.fragment.d();
            return pc.m_2.a;
        }
    }

    /**
     * Restores clickability on the held view once the 500 ms delay passes.
     */
    public static final class ReEnableClickRunnable implements Runnable {
        public final View view;

        public ReEnableClickRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            view.setClickable(true);
        }
    }
}
