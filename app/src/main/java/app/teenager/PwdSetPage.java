/*
 * Screen for setting a teenager-mode password in two passes. A view model holds the first entry
 * and a Boolean state. While the state is false, finishing input stores the text, clears the field
 * and sets the state to true, and the title observer then switches to the repeat prompt. While it
 * is true, a matching entry hides the error and calls logoutToTeenagerMode, and a different entry
 * shows the error. The view model comes from a lazy delegate fed by producer lambdas, and the back
 * button clears history behind a 500 ms click debounce.
 */
package app.teenager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import app.ui.base.BaseWindowFragment;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

import cn.jalvatra.android.R;
import cn.jalvatra.android.widget.PwdInputEditText;

import kotlin.jvm.internal.Lambda;

import app.launcher.UtilsKtKt;


import kotlin.jvm.functions.Function1;

import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class PwdSetPage extends BaseWindowFragment implements ViewLookup {
    // Read before using the page so that its class is initialised first
    public static final int CLASS_INIT;

    /**
     * Caches views looked up by id; findView on this page delegates to it.
     */
    public final ViewCache $viewCache = new ViewCache();
    public final int layoutId = R.layout.pwd_set_page;

    /**
     * Creates PwdSetViewModel on its first getValue from the store and factory the producers
     * supply, then returns that same instance on later reads.
     */
    public final ViewModelLazy viewModel$delegate;

    static {
        // Assigned in the static block rather than as a constant initialiser, so it is not a
        // compile-time constant and reads of it from other classes are not inlined; each such read
        // goes through class initialisation.
        CLASS_INIT = 0;
    }

    public PwdSetPage() {
        // The owner is the fragment itself, so the view model lives in this fragment's
        // ViewModelStore. The owner is wrapped in one lazy shared by the store, factory and extras
        // producers, so all three resolve the same owner once.
        OwnerProducer ownerProducer = new OwnerProducer(this);
        Lazy storeOwner = LazyKt.lazy(new StoreOwnerProducer(ownerProducer));
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PwdSetViewModel.class), new StoreProducer(storeOwner), new FactoryProducer(this, storeOwner), new ExtrasProducer(storeOwner));
    }

    public final PwdSetViewModel getViewModel() {
        return (PwdSetViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner ties the updates to the view's lifetime, and
        // LiveData sends the current value when the observer becomes active, so the title is set
        // right away.
        LiveData pwdState = getViewModel().pwdState;
        LifecycleOwner owner = getViewLifecycleOwner();
        final class TitleObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // A null state throws here. Otherwise false picks the set-password string and true
                // picks the repeat-password string.
                Boolean bool = (Boolean) o;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                boolean repeat = bool;
                int classInit = PwdSetPage.CLASS_INIT;
                PwdSetPage page = PwdSetPage.this;
                // findView can yield null, in which case the title update is skipped.
                TextView textView = (TextView) page.findView(page, R.id.pwd_title);
                if (textView != null) {
                    textView.setText(page.getString(repeat ? R.string.teenager_repeat_password : R.string.teenager_set_password));
                }
                return Unit.INSTANCE;
            }

            public TitleObserver() {
                super(1);
            }
        }
        TitleObserver titleObserver = new TitleObserver();
        pwdState.observe(owner, titleObserver::invoke);
        ImageView backButton = (ImageView) findView(this, R.id.back_button);
        if (backButton != null) {
            // The same image view serves both as the view whose clickability is toggled and as the
            // view handed to the coroutine block.
            backButton.setOnClickListener(new BackClickListener(backButton, backButton, this));
        }

        // Runs when the password field reports finished input; what it does depends on pwdState,
        // which carries the two-pass flow.
        final class InputFinishHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                String it = (String) o;
                Intrinsics.checkNotNullParameter(it, "$this$null");
                int classInit = PwdSetPage.CLASS_INIT;
                PwdSetPage page = PwdSetPage.this;
                Object state = page.getViewModel().pwdState.getValue();
                Boolean confirming = Boolean.TRUE;
                // Only an exact TRUE counts as the confirm pass; FALSE or null takes the
                // first-pass branch.
                if (Intrinsics.areEqual(state, confirming)) {
                    // Compares the entry with the text kept from the first pass. For example, a
                    // first entry of 1234 followed by 1234 matches, while 1243 shows the error.
                    if (Intrinsics.areEqual(it, page.getViewModel().password)) {
                        View textView = (TextView) page.findView(page, R.id.pwd_error);
                        if (textView != null) {
                            // 8 is View.GONE, and the 0 below is View.VISIBLE.
                            textView.setVisibility(8);
                        }
                        UtilsKtKt.logoutToTeenagerMode(it);
                    } else {
                        View textView2 = (TextView) page.findView(page, R.id.pwd_error);
                        if (textView2 != null) {
                            textView2.setVisibility(0);
                        }
                    }
                } else {
                    ((PwdInputEditText) page.findView(page, R.id.pwd_input_edit)).setText("");
                    // The field is cleared first so the second pass starts empty. The password is
                    // stored before the state changes so the confirm pass compares against it.
                    PwdSetViewModel viewModel = page.getViewModel();
                    viewModel.getClass();
                    viewModel.password = it;
                    // setValue on the main thread notifies the title observer, which switches the
                    // title to the repeat prompt.
                    page.getViewModel().pwdState.setValue(confirming);
                }
                return Unit.INSTANCE;
            }

            public InputFinishHandler() {
                super(1);
            }
        }
        ((PwdInputEditText) findView(this, R.id.pwd_input_edit)).setOnInputFinish(new InputFinishHandler());
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this.$viewCache.findView(owner, id);
    }

    /**
     * Supplies the fragment itself as the owner of the view model.
     */
    public static final class OwnerProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    /**
     * Casts whatever the owner producer returns to ViewModelStoreOwner. It is wrapped in a lazy,
     * so it runs at most once.
     */
    public static final class StoreOwnerProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public StoreOwnerProducer(OwnerProducer ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) ownerProducer.invoke();
        }
    }

    /**
     * Hands the lazily resolved owner to ProviderUtils to get the ViewModelStore the view model is
     * kept in.
     */
    public static final class StoreProducer extends Lambda implements Function0 {
        public final Lazy storeOwner;

        @Override
        public final Object invoke() {
            return ProviderUtils.getViewModelStore(storeOwner, "owner.viewModelStore");
        }

        public StoreProducer(Lazy storeOwner) {
            super(0);
            this.storeOwner = storeOwner;
        }
    }

    public static final class ExtrasProducer extends Lambda implements Function0 {
        public final Lazy storeOwner;

        /**
         * Uses the owner's default creation extras when the owner offers default view-model
         * support. If it does not, or those extras are null, it falls back to
         * CreationExtras.Empty.
         */
        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) storeOwner.getValue();
            boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
            CreationExtras extras = null;
            HasDefaultViewModelProviderFactory defaultsOwner;
            if (hasDefaults) {
                defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                defaultsOwner = null;
            }
            if (defaultsOwner != null) {
                extras = defaultsOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }

        public ExtrasProducer(Lazy storeOwner) {
            super(0);
            this.storeOwner = storeOwner;
        }
    }

    /**
     * Prefers the owner's default factory and falls back to the fragment's own default factory
     * when the owner has no defaults or returns null. Here the owner is the same fragment, so both
     * paths ask that one fragment.
     */
    public static final class FactoryProducer extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy storeOwner;

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) storeOwner.getValue();
            HasDefaultViewModelProviderFactory defaultsOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                defaultsOwner = null;
            }
            ViewModelProvider.Factory factory;
            if (defaultsOwner == null || (factory = defaultsOwner.getDefaultViewModelProviderFactory()) == null) {
                factory = fragment.getDefaultViewModelProviderFactory();
            }
            // Throws if both sources returned null.
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        }

        public FactoryProducer(Fragment fragment, Lazy storeOwner) {
            super(0);
            this.fragment = fragment;
            this.storeOwner = storeOwner;
        }
    }

    /**
     * Back-button handler that disables the button and launches BackClickBlock. It makes the
     * button clickable again 500 ms later, so further taps within that window are ignored.
     */
    public static final class BackClickListener implements View.OnClickListener {
        public final View clickedView;
        public final View view;
        public final PwdSetPage page;

        @Override
        public final void onClick(View v) {
            View clicked = clickedView;
            clicked.setClickable(false);
            // A new MainScope is made on each click, so the block runs on the main dispatcher.
            CoroutineScope scope = CoroutineScopeKt.MainScope();
            PwdSetPage page = this.page;
            View view = this.view;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackClickBlock(view, null, page));
            // Re-enables the button after a short debounce
            clicked.postDelayed(new RestoreClickable(clicked), 500L);
        }

        public BackClickListener(ImageView clickedView, ImageView view, PwdSetPage page) {
            this.clickedView = clickedView;
            this.view = view;
            this.page = page;
        }
    }

    /**
     * Suspend block run by the back click, which clears the page's history. It never suspends, so
     * invokeSuspend completes on its first call.
     */
    @DebugMetadata(c = "cn.jalvatra.android.features.child.TeenagerPwdSetPage$onViewCreated$$inlined$OnClick$default$1$1", f = "TeenagerPwdSetPage.kt", l = {}, m = "invokeSuspend")
    public static final class BackClickBlock extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final PwdSetPage page;

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure.
            ResultKt.throwOnFailure(result);
            ImageView imageView = (ImageView) view;
            int classInit = PwdSetPage.CLASS_INIT;
            PwdSetPage page = this.page;
            page.getClass();
            page.clearHistory();
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            // Builds a fresh instance bound to the given continuation and runs it straight away.
            return ((BackClickBlock) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        public BackClickBlock(View view, Continuation continuation, PwdSetPage page) {
            super(2, continuation);
            this.view = view;
            this.page = page;
        }

        @Override
        public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
            // Copies the view and page into a new instance each time the coroutine is started.
            return (Continuation<Unit>) (Continuation) new BackClickBlock(view, continuation, page);
        }
    }

    /**
     * Posted with a delay by BackClickListener to make the view clickable again.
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
