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

/**
 * This dialog has two buttons: the first sets the result to FALSE, the second sets it to TRUE.
 */
public final class AskExitDialog extends BaseRouterDialog implements ViewLookup {
    public final int layoutRes;
    public final ViewCache viewFinder = new ViewCache();

    public final int themeRes = 2131951650;
    public static final int STATE_NONE = 0;

    public AskExitDialog() {
        this.layoutRes = 2131558458;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        bd.k_2.f(view, "view");
        super.onViewCreated(view, bundle);
        // Both images are chosen together; any answer other than male gets the woman images.
        if (LoginManager.isMale()) {
            ((ImageView) findView(this, 2131363366)).setImageResource(R.drawable.image_exit_top_man);
            ((ImageView) findView(this, 2131363299)).setImageResource(R.drawable.image_exit_text_man);
        } else {
            ((ImageView) findView(this, 2131363366)).setImageResource(R.drawable.image_exit_top_woman);
            ((ImageView) findView(this, 2131363299)).setImageResource(R.drawable.image_exit_text_woman);
        }
        M0(false);
        // q0 can be null, and then the outside-touch setting is skipped.
        Dialog dialog = this.q0;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        final MaterialButton materialButton = (MaterialButton) findView(this, 2131362476);
        // findView may return null, and then that button gets no listener.
        if (materialButton != null) {
            materialButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    // Block repeated taps until the button is re-enabled below
                    materialButton.setClickable(false);
                    bb.a_2.j(qb.c_2.b(), null, new FirstButtonAction(materialButton, null, AskExitDialog.this), 3);
                    // The button comes back after 500 ms whether or not the action launched above
                    // has finished.
                    materialButton.postDelayed(new FirstButtonReset(materialButton), 500L);
                }
            });
        }
        final MaterialButton materialButton2 = (MaterialButton) findView(this, 2131362383);
        if (materialButton2 != null) {
            materialButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    // Block repeated taps until the button is re-enabled below
                    materialButton2.setClickable(false);
                    bb.a_2.j(qb.c_2.b(), null, new SecondButtonAction(materialButton2, null, AskExitDialog.this), 3);
                    // The same 500 ms lockout as the first button applies here.
                    materialButton2.postDelayed(new SecondButtonReset(materialButton2), 500L);
                }
            });
        }
    }

    /**
     * Every lookup goes through the one ViewCache held by this dialog, keyed by the owner it is
     * given.
     */
    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int i) {
        bd.k_2.f(viewLookup, "owner");
        return (T) this.viewFinder.findView(viewLookup, i);
    }

    @Override
    public final int getTheme() {
        return this.themeRes;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutRes;
    }

    /**
     * g builds a fresh instance for each launch, carrying the same view and dialog. n only sets
     * the result to FALSE.
     */
    @uc.e_2(c = "cn.jalvatra.android.features.launcher.AskExitDialog$onViewCreated$$inlined$OnClick$default$1$1", f = "AskExitDialog.kt", l = {}, m = "invokeSuspend")
    public static final class FirstButtonAction extends uc.i_2 implements ad.p_2 {
        public final View view;
        public final AskExitDialog dialog;

        @Override
        public final Object n(Object result) {
            qb.c_2.x(result);
            dialog.setResult(Boolean.FALSE);
            return pc.m_2.a;
        }

        @Override
        public final Object z(Object scope, Object continuation) {
            // z creates a new instance through g and runs its body at once with pc.m_2.a.
            return ((FirstButtonAction) (Object) g((kd.c0_2) scope, (sc.d_2) continuation)).n(pc.m_2.a);
        }

        public FirstButtonAction(View view, sc.d_2 continuation, AskExitDialog dialog) {
            super(2, continuation);
            this.view = view;
            this.dialog = dialog;
        }

        @Override
        public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> continuation) {
            return (sc.d_2<pc.m_2>) (sc.d_2) new FirstButtonAction(view, continuation, dialog);
        }
    }

    /**
     * This restores clickability and is posted 500 ms after each tap on the first button.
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
     * This mirrors FirstButtonAction but sets the result to TRUE.
     */
    @uc.e_2(c = "cn.jalvatra.android.features.launcher.AskExitDialog$onViewCreated$$inlined$OnClick$default$2$1", f = "AskExitDialog.kt", l = {}, m = "invokeSuspend")
    public static final class SecondButtonAction extends uc.i_2 implements ad.p_2 {
        public final View view;
        public final AskExitDialog dialog;

        @Override
        public final Object n(Object result) {
            qb.c_2.x(result);
            dialog.setResult(Boolean.TRUE);
            return pc.m_2.a;
        }

        @Override
        public final Object z(Object scope, Object continuation) {
            return ((SecondButtonAction) (Object) g((kd.c0_2) scope, (sc.d_2) continuation)).n(pc.m_2.a);
        }

        public SecondButtonAction(View view, sc.d_2 continuation, AskExitDialog dialog) {
            super(2, continuation);
            this.view = view;
            this.dialog = dialog;
        }

        @Override
        public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> continuation) {
            return (sc.d_2<pc.m_2>) (sc.d_2) new SecondButtonAction(view, continuation, dialog);
        }
    }

    /**
     * This restores clickability and is posted 500 ms after each tap on the second button.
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
