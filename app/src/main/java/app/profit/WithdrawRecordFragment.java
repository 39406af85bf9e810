/*
 * Shows withdraw records as a paged Epoxy list with a pull-to-refresh header and a load-more
 * footer. The fragment-scoped WithdrawRecordViewModel carries the page index, the records and the
 * last failure. Each load is a WithdrawRecordRefreshJob launched in the view model's scope.
 * onViewCreated and onSmartRefreshLayoutReady reset pageIndex to 0 and pass isRefresh true;
 * onRefreshLayoutConfigured passes false without the reset. Results reach the screen through the
 * view model's LiveData. A new records list stops the indicators, toggles the empty view and goes
 * to WithdrawRecordController. A non-null failure stops the indicators and hides the empty view.
 */
package app.profit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import app.list.EpoxyListFragment;
import app.permission.AppUiUtils;
import app.userdetail.ActionClickListener;
import app.videolist.SwitchObserver;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import app.viewmodel.ViewModelStores;

import cn.jalvatra.android.features.profit.WithdrawRecord;
import cn.jalvatra.android.features.profit.WithdrawRecordController;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import pub.fury.meta.Failure;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.airbnb.epoxy.EpoxyController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;

public final class WithdrawRecordFragment extends EpoxyListFragment implements ViewLookup {
    public static final int defaultIndex = 0;
    public final ViewCache viewFinder = new ViewCache();
    public final ViewModelLazy viewModel$delegate;
    public final int layoutId = 2131558618;

    public WithdrawRecordFragment() {
        // The view model is scoped to this fragment, resolved lazily through its store owner.
        final Lazy lazy = LazyKt.lazy(new ViewModelStoreOwnerSupplier(new FragmentOwnerSupplier(WithdrawRecordFragment.this)));
        // The store, creation-extras and factory suppliers share one lazy owner, so the fragment
        // is resolved only once for all three.
        this.viewModel$delegate = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(WithdrawRecordFragment.this, Reflection.getOrCreateKotlinClass(WithdrawRecordViewModel.class), new ViewModelStoreSupplier(lazy), new CreationExtrasSupplier(lazy), new ViewModelFactorySupplier(WithdrawRecordFragment.this, lazy));
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final RefreshFooter createRefreshFooter() {
        // Footer for load-more; the refresh header comes from AppUiUtils below.
        return new ClassicsFooter(getContext());
    }

    @Override
    public final RefreshHeader createRefreshHeader() {
        return AppUiUtils.createClassicsHeader(getContext());
    }

    @Override
    public final EpoxyController createController(Context context) {
        // One controller serves the list; records are pushed into it with setData from the records
        // observer.
        return new WithdrawRecordController();
    }

    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout smartRefreshLayout) {
        WithdrawRecordViewModel viewModel = getViewModel();
        // Same reset-and-refresh as the first load in onViewCreated.
        viewModel.pageIndex = 0;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WithdrawRecordRefreshJob(viewModel, true, null));
    }

    @Override
    public final void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
        WithdrawRecordViewModel viewModel = getViewModel();
        // Unlike the refresh above, pageIndex is left untouched, so this load continues from
        // wherever earlier loads left it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WithdrawRecordRefreshJob(viewModel, false, null));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new ActionClickListener(23, this));
        WithdrawRecordViewModel viewModel = getViewModel();
        // The first load on view creation is a full refresh. Resetting to 0 matters when the view
        // is recreated, because the fragment-scoped view model survives and may still hold a later
        // page index.
        viewModel.pageIndex = 0;
        // Launched in the view model's scope, so the job is cancelled when the view model is
        // cleared, not when the view is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WithdrawRecordRefreshJob(viewModel, true, null));
        final LiveData<List<WithdrawRecord>> liveData = getViewModel().records;
        final class RecordsCallback extends Lambda implements Function1 {
            RecordsCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                List<WithdrawRecord> list = (List<WithdrawRecord>) obj;
                boolean z = true;
                // A null or empty list counts as no records and shows the empty view.
                if (list == null || list.isEmpty()) {
                    z = false;
                }
                final WithdrawRecordFragment withdrawRecordFragment = WithdrawRecordFragment.this;
                int i = WithdrawRecordFragment.defaultIndex;
                // Ends whichever refresh or load-more animation started this update before the
                // list changes.
                withdrawRecordFragment.withRefreshLayout(RefreshLayoutConfigurer.INSTANCE);
                if (z) {
                    withdrawRecordFragment.hideEmptyView();
                } else {
                    withdrawRecordFragment.showEmptyView();
                }
                ((WithdrawRecordController) withdrawRecordFragment.getController()).setData(list);
                return Unit.INSTANCE;
            }
        }
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // A recreated view registers again and receives the last list LiveData holds.
        liveData.observe(getViewLifecycleOwner(), new SwitchObserver(22, new RecordsCallback()));
        LiveData<Failure> liveData2 = getViewModel().failure;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final class FailureCallback extends Lambda implements Function1 {
            FailureCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Failure failure = (Failure) obj;
                // The initial null failure is ignored.
                if (failure != null) {
                    int i = WithdrawRecordFragment.defaultIndex;
                    final WithdrawRecordFragment withdrawRecordFragment2 = WithdrawRecordFragment.this;
                    withdrawRecordFragment2.withRefreshLayout(RefreshLayoutConfigurer.INSTANCE);
                    // The empty view is hidden on failure, so the list keeps showing whatever
                    // records it already had.
                    withdrawRecordFragment2.hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }
        // Also bound to the view lifecycle, like the records observer.
        liveData2.observe(lifecycleOwner, new ValueObserver(1, new FailureCallback()));
    }

    @Override
    public final void hideEmptyView() {
        // Both empty-view methods do nothing when the lookup finds no view; 8 here is View.GONE.
        View view = (LinearLayout) findView(this, 2131362357);
        if (view != null) {
            view.setVisibility(8);
        }
    }

    @Override
    public final void showEmptyView() {
        View view = (LinearLayout) findView(this, 2131362357);
        if (view != null) {
            // 0 is View.VISIBLE.
            view.setVisibility(0);
        }
    }

    public final WithdrawRecordViewModel getViewModel() {
        // The first call creates or fetches the view model through the suppliers below; later
        // calls return the same instance.
        return (WithdrawRecordViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int i) {
        return this.viewFinder.findView(viewLookup, i);
    }

    /**
     * Supplies the fragment itself as the view-model owner.
     */
    public static final class FragmentOwnerSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentOwnerSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    public static final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
        public final Function0 ownerSupplier;

        public ViewModelStoreOwnerSupplier(FragmentOwnerSupplier ownerSupplier) {
            super(0);
            this.ownerSupplier = ownerSupplier;
        }

        @Override
        public final Object invoke() {
            // The cast requires the supplied object to be a ViewModelStoreOwner, which a Fragment
            // is.
            return (ViewModelStoreOwner) ownerSupplier.invoke();
        }
    }

    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Lazy ownerLazy;

        public ViewModelStoreSupplier(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final Object invoke() {
            // Reads the store from the lazily resolved owner.
            return ViewModelStores.fromOwner(ownerLazy, "owner.viewModelStore");
        }
    }

    public static final class CreationExtrasSupplier extends Lambda implements Function0 {
        public final Lazy ownerLazy;

        public CreationExtrasSupplier(Lazy ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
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
            // Falls back to empty extras when the owner offers no defaults or returns none.
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }
    }

    public static final class ViewModelFactorySupplier extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy ownerLazy;

        public ViewModelFactorySupplier(Fragment fragment, Lazy ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
            HasDefaultViewModelProviderFactory defaultsOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                defaultsOwner = null;
            }
            ViewModelProvider.Factory factory;
            // Prefers the owner's default factory and otherwise falls back to the fragment's own.
            // Because the owner is this fragment, both paths reach the fragment's factory.
            if (defaultsOwner == null || (factory = defaultsOwner.getDefaultViewModelProviderFactory()) == null) {
                factory = fragment.getDefaultViewModelProviderFactory();
            }
            return factory;
        }
    }

    /**
     * The withdraw-record load as a launch block (withdrawRecordRefreshJob): isRefresh true starts
     * the list again from its first page, false appends the next page.
     */
    public static final class WithdrawRecordRefreshJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final WithdrawRecordViewModel viewModel;
        public final boolean isRefresh;
        /**
         * 0 before the first run, and 1 once the load has been started and may be suspended.
         */
        public int label;

        public WithdrawRecordRefreshJob(WithdrawRecordViewModel viewModel, boolean isRefresh, kotlin.coroutines.Continuation<?> completion) {
            super(2, (kotlin.coroutines.Continuation) completion);
            this.viewModel = viewModel;
            this.isRefresh = isRefresh;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            // Each launch needs a new instance bound to its continuation; the view model and the
            // refresh flag are copied across.
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new WithdrawRecordRefreshJob(viewModel, isRefresh, completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((WithdrawRecordRefreshJob) (Object) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    kotlin.ResultKt.throwOnFailure(result);
                    this.label = 1;
                    // If the load suspends, the suspension marker is returned, and the coroutine
                    // is later resumed here with label 1.
                    if (WithdrawRecordRefreshJobKt.withdrawRecordRefreshJob(this.viewModel, this.isRefresh, this) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    // On resume this rethrows any failure of the load, so the failure propagates
                    // to the launching scope.
                    kotlin.ResultKt.throwOnFailure(result);
                    break;
                default:
                    // Any other label means resume was called without invoke.
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
