/*
 * Shows the paged integral exchange details in an Epoxy list with pull-to-refresh and load-more,
 * backed by an IntegralExchangeViewModel that is resolved lazily. onViewCreated sets up the
 * toolbar and load-more, observes the view model's details and failure LiveData, then starts a
 * first-page load. onSmartRefreshLayoutReady does the same reload, while onRefreshLayoutConfigured
 * loads without resetting the page. Each load runs as an IntegralLoadJob in the view model's
 * scope, and the observers end the refresh indicators, toggle the empty view and hand the list to
 * the IntegralController. Keyword clicks from the controller go to a KeyWordsClickHandler, which
 * onDestroyView detaches again.
 */
package app.profit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvatra.android.features.profit.IntegralController;

import app.userdetail.MultiActionClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Collection;
import java.util.List;

import app.list.EpoxyListFragment;
import listen.IndexedListener;
import observe.IndexedObserver;
import pub.fury.meta.Failure;
import store.ViewModelStores;
import app.permission.AppUiUtils;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.airbnb.epoxy.EpoxyController;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

public final class IntegralFragment extends EpoxyListFragment implements ViewLookup {
    public static final int ZERO_VALUE = 0;
    /** ZERO_VALUE under the name the menu dispatcher (MultiCallback) reads before it handles this page. */
    public static final int DEFAULT_STATE = ZERO_VALUE;
    /**
     * Returned by getLayoutId as this screen's layout resource.
     */
    public final int layoutResId = 2131558553;
    /**
     * Resolves the view model on the first getValue and keeps the same instance afterwards.
     */
    public final ViewModelLazy viewModel;
    /**
     * Caches the view lookups that findView makes for this fragment.
     */
    public final ViewCache viewFinder = new ViewCache();

    /**
     * Only builds the producers that createViewModelLazy needs; no view model or store is touched
     * until getViewModel is first called.
     */
    public IntegralFragment() {
        final class OwnerProducer extends Lambda implements Function0 {
            OwnerProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return IntegralFragment.this;
            }
        }
        // The owner is this fragment itself, so the view model lives in this fragment's own store.
        final Function0 function0 = new OwnerProducer();
        final class StoreOwnerProducer extends Lambda implements Function0 {
            StoreOwnerProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) function0.invoke();
            }
        }
        // Wrapped in a lazy so the store, extras and factory producers all read one owner,
        // computed once.
        final Lazy lazy = LazyKt.lazy(new StoreOwnerProducer());
        final class StoreProducer extends Lambda implements Function0 {
            StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ViewModelStores.viewModelStoreOf(lazy, "owner.viewModelStore");
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Default creation extras come from the owner when it offers them; otherwise
                // CreationExtras.Empty is used, so the result is never null.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                CreationExtras extras = null;
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The owner's default factory is preferred. If it has none, this fragment's own
                // default factory is used, and a null there fails the check below.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (factory == null) {
                    factory = IntegralFragment.this.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return factory;
            }
        }
        // The class reference tells the lazy which view model type to create or look up in the
        // store.
        this.viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IntegralExchangeViewModel.class), new StoreProducer(), new ExtrasProducer(), new FactoryProducer());
    }

    /**
     * The first call creates or fetches the view model; later calls return the same instance.
     */
    public final IntegralExchangeViewModel getViewModel() {
        return (IntegralExchangeViewModel) this.viewModel.getValue();
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int i) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this.viewFinder.findView(owner, i);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public final RecyclerView.ItemDecoration createItemDecoration() {
        // No item decoration is added to the list.
        return null;
    }

    @Override
    public final void hideEmptyView() {
        // Skipped when the empty layout is not found; 8 is View.GONE.
        LinearLayout emptyLayout = (LinearLayout) findView(this, 2131362357);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(8);
        }
    }

    @Override
    public final void showEmptyView() {
        // 0 is View.VISIBLE.
        LinearLayout emptyLayout = (LinearLayout) findView(this, 2131362357);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(0);
        }
    }

    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        IntegralExchangeViewModel viewModel = getViewModel();
        // pageIndex goes back to 0 before a refreshing load, so the list starts again from the
        // first page.
        viewModel.pageIndex = 0;
        // Launched in the view model's scope, so the job is tied to the view model rather than to
        // this view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntegralLoadJob(viewModel, true, null));
    }

    @Override
    public final void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        IntegralExchangeViewModel viewModel = getViewModel();
        // pageIndex is left as it is here, so this load continues from the page the view model
        // already reached.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntegralLoadJob(viewModel, false, null));
    }

    @Override
    public final RefreshHeader createRefreshHeader() {
        return AppUiUtils.newRefreshHeader(getContext());
    }

    @Override
    public final RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(getContext());
    }

    @Override
    public final EpoxyController createController(Context context) {
        // A new controller is created on each call, and its keyword callback holds this fragment.
        IntegralController integralController = new IntegralController();
        integralController.setOnKeyWordsClick(new KeyWordsClickHandler(this));
        return integralController;
    }

    @Override
    public final void onDestroyView() {
        IntegralController integralController = (IntegralController) getController();
        // Clearing the callback stops the controller from calling back into this fragment once its
        // view is gone.
        integralController.setOnKeyWordsClick(null);
        // Marks the Fragment callback as handled, as the base implementation does.
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new MultiActionClickListener(28, this));
        // refreshLayout may still be null, so the load-more switches are only set when it exists.
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableAutoLoadMore(true);
        }
        // Both observers use the view lifecycle owner, so they stop when the view is destroyed and
        // are added afresh for each new view.
        LiveData liveData = getViewModel().details;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final class DetailsObserver extends Lambda implements Function1 {
            DetailsObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Collection list = (List) obj;
                // Null counts the same as an empty list, e.g. zero items shows the empty view.
                boolean isNullOrEmpty = list == null || list.isEmpty();
                IntegralFragment integralFragment = IntegralFragment.this;
                // The refresh and load-more indicators are finished first, whatever the list
                // holds.
                integralFragment.withRefreshLayout(RefreshLayoutConfigurator.INSTANCE);
                if (isNullOrEmpty) {
                    integralFragment.showEmptyView();
                } else {
                    integralFragment.hideEmptyView();
                }
                ((IntegralController) integralFragment.getController()).setData(list);
                return Unit.INSTANCE;
            }
        }
        DetailsObserver function1 = new DetailsObserver();
        liveData.observe(lifecycleOwner, new IndexedObserver(27, function1));
        LiveData liveData2 = getViewModel().failure;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        final class FailureObserver extends Lambda implements Function1 {
            FailureObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Failure failure = (Failure) obj;
                // A null failure does nothing. A real one ends the indicators and hides the empty
                // view, leaving the controller's data as it was.
                if (failure != null) {
                    IntegralFragment integralFragment = IntegralFragment.this;
                    integralFragment.withRefreshLayout(RefreshLayoutConfigurator.INSTANCE);
                    integralFragment.hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }
        FailureObserver function12 = new FailureObserver();
        liveData2.observe(lifecycleOwner2, new IndexedListener(17, function12));
        // Each new view reloads from page 0 with isRefresh true.
        IntegralExchangeViewModel viewModel = getViewModel();
        viewModel.pageIndex = 0;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntegralLoadJob(viewModel, true, null));
    }

    /**
     * The exchange-detail load as a launch block (integralDetailRefreshJob): isRefresh true starts
     * the list again from its first page, false appends the next page.
     */
    public static final class IntegralLoadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        /**
         * Both values are copied into each fresh instance by create.
         */
        public final IntegralExchangeViewModel viewModel;
        public final boolean isRefresh;
        /**
         * Resume point: 0 before the load starts, 1 once it has been called.
         */
        public int label;

        public IntegralLoadJob(IntegralExchangeViewModel viewModel, boolean isRefresh, kotlin.coroutines.Continuation<?> completion) {
            super(2, (kotlin.coroutines.Continuation) completion);
            this.viewModel = viewModel;
            this.isRefresh = isRefresh;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            // Builds a new job with the same view model and flag, bound to the given completion.
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new IntegralLoadJob(viewModel, isRefresh, completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Runs a fresh instance, so label begins at 0.
            return ((IntegralLoadJob) (Object) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    kotlin.ResultKt.throwOnFailure(result);
                    // label is set to 1 before the call, so a resume after suspension lands in
                    // case 1 instead of running the load twice.
                    this.label = 1;
                    if (IntegralDetailRefreshJobKt.integralDetailRefreshJob(this.viewModel, this.isRefresh, this) == suspended) {
                        // The suspension marker is passed up, and the job later resumes through
                        // invokeSuspend.
                        return suspended;
                    }
                    break;
                case 1:
                    // On resume, a failure carried in result is rethrown here.
                    kotlin.ResultKt.throwOnFailure(result);
                    break;
                default:
                    // Any other label means resume was called before the job was invoked.
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
