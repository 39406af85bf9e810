/*
 * Shows a paged list of call records through an Epoxy controller backed by a CallRecordViewModel
 * that is created lazily against this fragment. onCreate and pull-to-refresh reset the ViewModel's
 * page to 0 and launch RefreshRecordsTask, while load-more launches LoadMoreRecordsTask without
 * touching the page. Both tasks report back only through the ViewModel's records and failure
 * LiveData, which onViewCreated observes. A records emission feeds the controller, ends the
 * refresh indicators and toggles the empty view; a failure ends the indicators and hides it. Row
 * taps launch tasks on the fragment's TaskScope with the tapped record.
 */
package app.callrecord;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;

import app.userdetail.MultiActionClickListener;
import kotlin.Lazy;
import kotlin.Unit;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;
import app.list.EpoxyListFragment;
import app.login.LoginManager;
import alert.popups.ObserverWrapper;
import app.teenager.ProviderUtils;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelKt;
import tasks.TaskScope;
import app.permission.AppUiUtils;
import sayhi.FragmentViewModelLazyKt;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import cn.jalvatra.android.features.kingkong.chat.callrecord.CallRecord;
import cn.jalvatra.android.features.kingkong.chat.callrecord.CallRecordController;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.airbnb.epoxy.EpoxyController;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import pub.fury.meta.Failure;

import java.util.Collection;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwner;

/**
 * View lookups for this fragment go through findView, which delegates to the viewFinder cache
 * instead of searching the view tree directly.
 */
public class CallRecordFragment extends EpoxyListFragment implements ViewLookup {
    public static final int START_PAGE = 0;
    /**
     * Built in the constructor from the three producers below; no ViewModel exists until
     * getViewModel first reads it.
     */
    public final ViewModelLazy viewModelDelegate;
    public final ViewCache viewFinder;
    /**
     * Set once in the constructor and returned unchanged by getLayoutId.
     */
    public final int layoutId10;
    
    public CallRecordFragment() {
        layoutId10 = 2131558519;
        final CallRecordFragment thisFragment = this;
        // The ViewModel owner is this fragment itself, so the store, extras and factory lookups
        // below all resolve against it.
        final Function0 ownerProducer = new Function0() {
            @Override
            public final Object invoke() {
                Fragment fragment = CallRecordFragment.this;
                return fragment;
            }
        };
        // Wrapping the owner in a Lazy lets the store, extras and factory producers share one
        // owner value, resolved only when first needed.
        final Lazy ownerLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        final Function0 viewModelProducer = new Function0() {
            @Override
            public final Object invoke() {
                return ProviderUtils.viewModelFor(ownerLazy, "owner.viewModelStore");
            }
        };
        // Uses the owner's default creation extras when it provides non-null ones, and otherwise
        // falls back to CreationExtras.Empty so a non-null value is always returned.
        final Function0 extrasProducer = new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = FragmentViewModelLazyKt.ownerOf(ownerLazy);
                boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
                CreationExtras creationExtras = null;
                HasDefaultViewModelProviderFactory defaultsOwner = hasDefaults ? (HasDefaultViewModelProviderFactory) owner : null;
                if (defaultsOwner != null) {
                    creationExtras = defaultsOwner.getDefaultViewModelCreationExtras();
                }
                if (creationExtras == null) {
                    CreationExtras.Empty empty = CreationExtras.Empty.INSTANCE;
                    creationExtras = empty;
                }
                return creationExtras;
            }
        };
        // Prefers the owner's default factory, falls back to this fragment's own default factory,
        // and the null check then throws if neither yields one.
        final Function0 factoryProducer = new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = FragmentViewModelLazyKt.ownerOf(ownerLazy);
                ViewModelProvider.Factory factory = null;
                HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (defaultsOwner == null || (factory = defaultsOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = thisFragment.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory;
            }
        };
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CallRecordViewModel.class), viewModelProducer, extrasProducer, factoryProducer);
        this.viewFinder = new ViewCache();
    }
    
    /**
     * Registers three row callbacks on a new controller; each casts its argument to the tapped
     * CallRecord and launches a separate page task on this fragment's TaskScope.
     */
    public CallRecordController buildController(final Context context) {
        final CallRecordController controller = new CallRecordController();
        final Function1 onlineCheck = new Function1() {
            @Override
            public final Object invoke(final Object o) {
                final CallRecord record = (CallRecord) o;
                Intrinsics.checkNotNullParameter(record, "$this$OnAvatarClick");
                final CallRecordFragment fragment = CallRecordFragment.this;
                TaskScope.DefaultImpls.launch(fragment, 0L, new CallRecordPageUserInfo(fragment, record, null), 7);
                return Unit.INSTANCE;
            }
        };
        final Function1 clickRecall = new Function1() {
            @Override
            public final Object invoke(final Object o) {
                final CallRecord record = (CallRecord) o;
                Intrinsics.checkNotNullParameter(record, "$this$OnRecallClick");
                final Context context2 = context;
                final CallRecordFragment fragment = CallRecordFragment.this;
                // The recall task receives the Context that was passed to buildController,
                // captured when the controller was built, not one fetched at tap time.
                TaskScope.DefaultImpls.launch(fragment, 0L, new CallRecordPageCall(record, fragment, context2, null), 7);
                return Unit.INSTANCE;
            }
        };
        final Function1 clickItem = new Function1() {
            @Override
            public final Object invoke(final Object o) {
                final CallRecord record = (CallRecord) o;
                Intrinsics.checkNotNullParameter(record, "$this$OnItemClick");
                final CallRecordFragment fragment = CallRecordFragment.this;
                TaskScope.DefaultImpls.launch(fragment, 0L, new CallRecordPageChatUser(fragment, record, null), 7);
                return Unit.INSTANCE;
            }
        };
        controller.OnAvatarClick(onlineCheck);
        controller.OnRecallClick(clickRecall);
        controller.OnItemClick(clickItem);
        return controller;
    }
    
    @Override
    public final <T extends View> T findView(final ViewLookup owner, final int viewId) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this.viewFinder.findView(owner, viewId);
    }
    
    @Override
    public EpoxyController createController(final Context context) {
        return this.buildController(context);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId10;
    }
    
    public final CallRecordViewModel getViewModel() {
        // ViewModelLazy caches the value, so the first call creates or fetches the ViewModel and
        // later calls return that same instance.
        return (CallRecordViewModel) this.viewModelDelegate.getValue();
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CallRecordViewModel viewModel = this.getViewModel();
        // The page is reset before the refresh task starts so loading begins from the first page;
        // the task runs in viewModelScope, so it is cancelled only when the ViewModel is cleared,
        // not with the view.
        viewModel.page = 0;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRecordsTask(viewModel, null));
    }
    
    /**
     * Resets the controller before the base class tears the view down, while getController still
     * returns the controller built for this view.
     */
    @Override
    public final void onDestroyView() {
        ((CallRecordController) getController()).reset();
        // stands in for the superclass call
        super.onDestroyView();
    }
    
    @Override
    public final void showEmptyView() {
        // findView can return null, so visibility is changed only when the view is found; 0 is
        // View.VISIBLE.
        final LinearLayout linearLayout = findView(this, 2131362357);
        if (linearLayout != null) {
            linearLayout.setVisibility(0);
        }
    }
    
    @Override
    public final void hideEmptyView() {
        final LinearLayout linearLayout = findView(this, 2131362357);
        if (linearLayout != null) {
            // 8 is View.GONE, so the hidden view also takes up no layout space.
            linearLayout.setVisibility(8);
        }
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final MaterialToolbar toolbar = findView(this, 2131363357);
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(3, this));
        // The base class's refreshLayout may be null; when present, auto load-more lets reaching
        // the list's end trigger load-more without a pull.
        final SmartRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableAutoLoadMore(true);
        }
        final TextView textView = findView(this, 2131362818);
        textView.setText(getString(2131886787));

        // Both observers are bound to the view lifecycle, so LiveData drops them when the view is
        // destroyed and each recreated view gets one fresh pair rather than stacked duplicates.
        final LiveData records = this.getViewModel().records;
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        RecordsObserver recordsObserver = new RecordsObserver();
        records.observe(viewLifecycleOwner, new ObserverWrapper(14, recordsObserver));
        final LiveData failure = this.getViewModel().failure;
        LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        FailureObserver failureObserver = new FailureObserver();
        failure.observe(viewLifecycleOwner2, new ObserverWrapper(10, failureObserver));
    }

    @Override
    public final RefreshFooter createRefreshFooter() {
        return new ClassicsFooter((Context)this.requireContext());
    }

    /** The list's load-more (BaseListFragment's hook for it) fetches the next page. */
    @Override
    public final void onRefreshLayoutConfigured(final RefreshLayout refreshLayout) {
        onLoadMore(refreshLayout);
    }

    /** The list's pull-to-refresh (BaseListFragment's hook for it) reloads from the first page. */
    @Override
    public final void onSmartRefreshLayoutReady(final SmartRefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    /**
     * Unlike onRefresh, leaves viewModel.page as it is and launches LoadMoreRecordsTask in
     * viewModelScope.
     */
    public final void onLoadMore(final RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        final CallRecordViewModel viewModel = this.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoreRecordsTask(viewModel, null));
    }

    public final void onRefresh(final SmartRefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        final CallRecordViewModel viewModel = this.getViewModel();
        // Same reset-then-refresh sequence as onCreate, so a pull always restarts from page 0.
        viewModel.page = 0;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRecordsTask(viewModel, null));
    }

    @Override
    public final RefreshHeader createRefreshHeader() {
        return AppUiUtils.createClassicsHeader((Context)this.requireContext());
    }

    /**
     * Handles each records emission; because one emission can answer either a refresh or a
     * load-more, it ends both indicators every time.
     */
    private final class RecordsObserver extends Lambda implements Function1 {
        RecordsObserver() {
            super(1);
        }

        @Override
        public final Object invoke(final Object o) {
            final Collection list = (List) o;
            final CallRecordFragment fragment = CallRecordFragment.this;
            final Typed2EpoxyController controller = (CallRecordController) fragment.getController();
            // The controller takes two data values, the record list and LoginManager.isFemale(); a
            // null list is still passed through unchanged.
            controller.setData(list, LoginManager.isFemale());
            // A null list counts as empty, so, for example, both null and an empty list show the
            // empty view.
            final boolean isEmpty = list == null || list.isEmpty();
            final SmartRefreshLayout refreshLayout = fragment.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore(true);
            }
            if (isEmpty) {
                fragment.showEmptyView();
            }
            else {
                fragment.hideEmptyView();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Ignores null emissions; for a non-null Failure it ends both refresh indicators via
     * SmartRefreshEnabler and hides the empty view, so a failed load does not show the empty view.
     */
    private final class FailureObserver extends Lambda implements Function1 {
        FailureObserver() {
            super(1);
        }

        @Override
        public final Object invoke(final Object o) {
            if ((Failure) o != null) {
                SmartRefreshEnabler smartRefreshEnabler = SmartRefreshEnabler.INSTANCE;
                CallRecordFragment callRecordFragment = CallRecordFragment.this;
                callRecordFragment.withRefreshLayout((Function1) smartRefreshEnabler);
                callRecordFragment.hideEmptyView();
            }
            return Unit.INSTANCE;
        }
    }
}
