package app.teenager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.t0;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;

import app.ui.base.BaseWindowFragment;

import bd.k_2;
import bd.l_2;
import bd.z;

import cn.jalvatra.android.R;
import cn.jalvatra.android.widget.PwdInputEditText;

import app.coroutines.j_2;

import app.launcher.UtilsKt;

import navigation.Navigator;

import pc.m_2;

import app.view2.ViewCache;
import app.view2.ViewLookup;

/**
 * Two-round password setup: the first entry is stored, the second must equal it, and only a match
 * logs out to teenager mode.
 */
public final class PwdSetPage extends BaseWindowFragment implements ViewLookup {
    // Read before using the page so that its class is initialised first
    public static final int CLASS_INIT;

    public final ViewCache $viewCache = new ViewCache();
    public final int layoutId = R.layout.pwd_set_page;

    /**
     * The view model is resolved through the producer classes below, all of which resolve against
     * this fragment as owner.
     */
    public final t0 viewModel$delegate;

    static {
        CLASS_INIT = 0;
    }

    public PwdSetPage() {
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // One storeOwner is shared by the store, extras and factory producers, so all three read
        // the same owner.
        pc.c_2 storeOwner = j_2.b(new StoreOwnerProducer(ownerProducer));
        this.viewModel$delegate = a3.c_2.b(this, z.a(PwdSetViewModel.class), new StoreProducer(storeOwner), new ExtrasProducer(storeOwner), new FactoryProducer(this, storeOwner));
    }

    public final PwdSetViewModel getViewModel() {
        return (PwdSetViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void y0(View view, Bundle savedInstanceState) {
        k_2.f(view, "view");
        super.y0(view, savedInstanceState);
        LiveData pwdState = getViewModel().pwdState;
        q0_2 owner = c0();
        // The title follows pwdState: false shows the set-password prompt and true shows the
        // repeat prompt.
        final class TitleObserver extends l_2 implements ad.l_2 {
            @Override
            public final Object m(Object o) {
                Boolean bool = (Boolean) o;
                k_2.e(bool, "it");
                boolean repeat = bool;
                int classInit = PwdSetPage.CLASS_INIT;
                PwdSetPage page = PwdSetPage.this;
                TextView textView = (TextView) page.findView(page, R.id.pwd_title);
                if (textView != null) {
                    textView.setText(page.a0(repeat ? R.string.teenager_repeat_password : R.string.teenager_set_password));
                }
                return m_2.a;
            }

            public TitleObserver() {
                super(1);
            }
        }
        TitleObserver titleObserver = new TitleObserver();
        pwdState.e(owner, new androidx.activity.result.b_2(3, titleObserver));
        ImageView backButton = (ImageView) findView(this, R.id.back_button);
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(backButton, backButton, this));
        }

        // Runs each time the input reports a finished entry; the page's state decides whether that
        // entry is the first or the second.
        final class InputFinishHandler extends l_2 implements ad.l_2 {
            @Override
            public final Object m(Object o) {
                String it = (String) o;
                k_2.f(it, "$this$null");
                int classInit = PwdSetPage.CLASS_INIT;
                PwdSetPage page = PwdSetPage.this;
                Object state = page.getViewModel().pwdState.d();
                Boolean confirming = Boolean.TRUE;
                // Second round: a mismatch only shows the error and keeps state, so retries are
                // checked against the same first entry.
                if (k_2.a(state, confirming)) {
                    if (k_2.a(it, page.getViewModel().password)) {
                        View textView = (TextView) page.findView(page, R.id.pwd_error);
                        if (textView != null) {
                            // 8 is View.GONE, so a stale error from an earlier mismatch
                            // disappears.
                            textView.setVisibility(8);
                        }
                        UtilsKt.logoutToTeenagerMode(it);
                    } else {
                        View textView2 = (TextView) page.findView(page, R.id.pwd_error);
                        if (textView2 != null) {
                            // 0 is View.VISIBLE.
                            textView2.setVisibility(0);
                        }
                    }
                } else {
                    ((PwdInputEditText) page.findView(page, R.id.pwd_input_edit)).setText("");
                    // First round: the field is cleared and the entry stored before state switches
                    // to confirming.
                    PwdSetViewModel viewModel = page.getViewModel();
                    viewModel.getClass();
                    viewModel.password = it;
                    page.getViewModel().pwdState.j(confirming);
                }
                return m_2.a;
            }

            public InputFinishHandler() {
                super(1);
            }
        }
        ((PwdInputEditText) findView(this, R.id.pwd_input_edit)).setOnInputFinish(new InputFinishHandler());
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        k_2.f(owner, "owner");
        return this.$viewCache.findView(owner, id);
    }

    /**
     * Supplies the fragment itself as the owner the view model is scoped to.
     */
    public static final class OwnerProducer extends l_2 implements ad.a_2 {
        public final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object C() {
            return fragment;
        }
    }

    public static final class StoreOwnerProducer extends l_2 implements ad.a_2 {
        public final ad.a_2 ownerProducer;

        public StoreOwnerProducer(OwnerProducer ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object C() {
            return (y0) ownerProducer.C();
        }
    }

    public static final class StoreProducer extends l_2 implements ad.a_2 {
        public final pc.c_2 storeOwner;

        @Override
        public final Object C() {
            return ViewModelStores.fromOwner(storeOwner, "owner.viewModelStore");
        }

        public StoreProducer(pc.c_2 storeOwner) {
            super(0);
            this.storeOwner = storeOwner;
        }
    }

    /**
     * Uses the owner's default creation extras when it provides them; otherwise uses the empty
     * default.
     */
    public static final class ExtrasProducer extends l_2 implements ad.a_2 {
        public final pc.c_2 storeOwner;

        @Override
        public final Object C() {
            y0 owner = a3.c_2.a(storeOwner);
            boolean hasDefaults = owner instanceof androidx.lifecycle.i_2;
            b1.a_2 extras = null;
            androidx.lifecycle.i_2 defaultsOwner;
            if (hasDefaults) {
                defaultsOwner = (androidx.lifecycle.i_2) owner;
            } else {
                defaultsOwner = null;
            }
            if (defaultsOwner != null) {
                extras = defaultsOwner.s();
            }
            return extras == null ? b1.a_2.a_3.b : extras;
        }

        public ExtrasProducer(pc.c_2 storeOwner) {
            super(0);
            this.storeOwner = storeOwner;
        }
    }

    /**
     * Prefers the owner's default factory and falls back to the fragment's own factory.
     */
    public static final class FactoryProducer extends l_2 implements ad.a_2 {
        public final Fragment fragment;
        public final pc.c_2 storeOwner;

        @Override
        public final Object C() {
            y0 owner = a3.c_2.a(storeOwner);
            androidx.lifecycle.i_2 defaultsOwner;
            if (owner instanceof androidx.lifecycle.i_2) {
                defaultsOwner = (androidx.lifecycle.i_2) owner;
            } else {
                defaultsOwner = null;
            }
            v0_2.b_2 factory;
            if (defaultsOwner == null || (factory = defaultsOwner.r()) == null) {
                factory = fragment.r();
            }
            k_2.e(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        }

        public FactoryProducer(Fragment fragment, pc.c_2 storeOwner) {
            super(0);
            this.fragment = fragment;
            this.storeOwner = storeOwner;
        }
    }

    /**
     * The back button navigates back inside a coroutine and blocks further taps for 500 ms.
     */
    public static final class BackClickListener implements View.OnClickListener {
        public final View clickedView;
        public final View view;
        public final PwdSetPage page;

        @Override
        public final void onClick(View v) {
            View clicked = clickedView;
            // Disabled before launching, so a second tap inside the window cannot start a second
            // back navigation.
            clicked.setClickable(false);
            kotlinx.coroutines.internal.e_2 scope = qb.c_2.b();
            PwdSetPage page = this.page;
            View view = this.view;
            bb.a_2.j(scope, null, new BackClickBlock(view, null, page), 3);
            // Re-enables the button after a short debounce
            clicked.postDelayed(new RestoreClickable(clicked), 500L);
        }

        public BackClickListener(ImageView clickedView, ImageView view, PwdSetPage page) {
            this.clickedView = clickedView;
            this.view = view;
            this.page = page;
        }
    }

    @uc.e_2(c = "cn.jalvatra.android.features.child.TeenagerPwdSetPage$onViewCreated$$inlined$OnClick$default$1$1", f = "TeenagerPwdSetPage.kt", l = {}, m = "invokeSuspend")
    public static final class BackClickBlock extends uc.i_2 implements ad.p_2 {
        public final View view;
        public final PwdSetPage page;

        @Override
        public final Object n(Object result) {
            qb.c_2.x(result);
            ImageView imageView = (ImageView) view;
            int classInit = PwdSetPage.CLASS_INIT;
            PwdSetPage page = this.page;
            page.getClass();
            Navigator.getInstance().back(page, null);
            return m_2.a;
        }

        @Override
        public final Object z(Object scope, Object continuation) {
            // Builds a fresh block for this call and runs it at once.
            return ((BackClickBlock) g(scope, (sc.d_2) continuation)).n(m_2.a);
        }

        public BackClickBlock(View view, sc.d_2 continuation, PwdSetPage page) {
            super(2, continuation);
            this.view = view;
            this.page = page;
        }

        @Override
        public final sc.d_2<m_2> g(Object scope, sc.d_2<?> continuation) {
            return (sc.d_2<m_2>) (sc.d_2) new BackClickBlock(view, continuation, page);
        }
    }

    /**
     * Makes the view clickable again once the posted delay has passed.
     */
    public static final class RestoreClickable implements Runnable {
        public final View view;

        public RestoreClickable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            view.setClickable(true);
        }
    }
}
