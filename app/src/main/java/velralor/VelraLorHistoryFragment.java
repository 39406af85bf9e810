/*
 * Shows the paged coin-bill history with load-more and renders its rows through a
 * VelraLorListController. The constructor wires the same lazy provider chain as
 * ConsumeLogFragment, here creating VelraLorViewModel. onViewCreated and onSmartRefreshLayoutReady
 * reset the view model's page to 0 and launch VelraLorRefreshAction with true, while
 * onRefreshLayoutConfigured launches it with false and leaves page alone. Results return through
 * the velraLorList and failureLiveData LiveData, whose observers stop the refresh layout's
 * animations, toggle the empty view and feed the controller.
 */
package velralor;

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
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.assistant.LiveDataCallbackObserver;
import app.auth.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.list.EpoxyListFragment;
import app.permission.AppUiUtils;
import app.profit.ValueObserver;
import app.teenager.ProviderUtils;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

import cn.jalvatra.android.pay.log.VelraLorListController;

import kotlin.coroutines.EmptyCoroutineContext;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

import java.util.List;

import kotlin.Unit;

import pub.fury.meta.Failure;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;
import com.airbnb.epoxy.EpoxyController;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;

public final class VelraLorHistoryFragment extends EpoxyListFragment implements ViewLookup {
    /**
     * Compile-time constant 0. The page resets below write the literal 0 rather than this
     * constant.
     */
    public static final int INITIAL_PAGE = 0;
    /**
     * Layout resource returned by getLayoutId, set once in the constructor.
     */
    public final int layoutId5;
    /**
     * Created on the first getValue call and then cached. getViewModel is its only reader, so
     * every path in this fragment sees one VelraLorViewModel.
     */
    public final ViewModelLazy viewModelLazy;
    public final ViewCache viewFinder;

    public VelraLorHistoryFragment() {
        super();
        this.layoutId5 = 2131558528;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One Lazy owner is shared by the store, extras and factory providers, so all three read
        // the same owner.
        Lazy ownerLazy = LazyKt.lazy(new ViewModelStoreOwnerProvider(fragmentProvider));
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VelraLorViewModel.class), new ViewModelStoreProvider(ownerLazy), new DefaultExtrasProvider(ownerLazy), new DefaultViewModelFactoryProvider(this, ownerLazy));
        this.viewFinder = new ViewCache();
    }

    @Override
    public final void hideEmptyView() {
        // The lookup result is null-checked, so a missing empty view makes this a no-op. 8 is
        // View.GONE.
        View view = ((LinearLayout)this.findView(this, 2131362357));
        if(view != null) {
            view.setVisibility(8);
        }
    }

    @Override
    public final void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        VelraLorViewModel viewModel = this.getViewModel();
        // getClass() only forces a NullPointerException on a null view model.
        viewModel.getClass();
        // Passes false and does not touch page, unlike the two paths that reset page to 0 and pass
        // true.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VelraLorRefreshAction(viewModel, false, null));
    }

    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // page is reset before the launch, so the action starts from 0 whatever value earlier
        // loads left.
        getViewModel().page = 0;
        // getViewModel() is called twice here but returns the same cached instance both times.
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VelraLorRefreshAction(getViewModel(), true, null));
    }

    @Override
    public final void showEmptyView() {
        // 0 is View.VISIBLE.
        View view = ((LinearLayout)this.findView(this, 2131362357));
        if(view != null) {
            view.setVisibility(0);
        }
    }
    
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The toolbar is used without a null check, so the layout must contain that id. Navigation
        // clicks go to an ActionClickListener built with this fragment.
        MaterialToolbar toolbar = ((MaterialToolbar)this.findView(this, 2131363357));
        ActionClickListener clickListener = new ActionClickListener(7, this);
        toolbar.setNavigationOnClickListener(clickListener);

        // Only load-more is switched on here, and pull-to-refresh keeps whatever state the layout
        // already has. A null refreshLayout skips both calls.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableAutoLoadMore(true);
        }
        
        // Both observers use the view's lifecycle owner, so they detach when the view is destroyed
        // and a recreated view does not collect duplicates.
        LiveData velraLorListData = this.getViewModel().velraLorList;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

        // Shows or hides the empty view and hands the loaded bills to the controller.
        final class VelraLorListObserver extends Lambda implements Function1 {
            VelraLorListObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // The list goes to setData unchanged, so a null value reaches the controller as
                // null while the empty view is shown. For example, null or an empty list shows the
                // empty view, and a list of three items hides it.
                List collection = (List) o;
                boolean isEmpty = collection == null || collection.isEmpty();
                VelraLorHistoryFragment fragment = VelraLorHistoryFragment.this;
                // Stops the refresh and load-more animations before the data is handed over,
                // whichever load produced it.
                fragment.smartRefresh(SmartRefreshConfigurerAlt.INSTANCE);
                if (isEmpty) {
                    fragment.showEmptyView();
                } else {
                    fragment.hideEmptyView();
                }
                ((VelraLorListController) fragment.getController()).setData(collection);
                return Unit.INSTANCE;
            }
        }

        VelraLorListObserver observer = new VelraLorListObserver();
        velraLorListData.observe(viewLifecycleOwner, new LiveDataCallbackObserver(2, observer));
        LiveData failureLiveData = this.getViewModel().failureLiveData;
        LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();

        // Ends the refresh state and hides the empty view when loading failed.
        final class FailureObserver extends Lambda implements Function1 {
            FailureObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // A null value means no failure. The LiveData starts out holding null, so that
                // initial delivery is skipped here.
                if ((Failure) o != null) {
                    VelraLorHistoryFragment fragment = VelraLorHistoryFragment.this;
                    fragment.smartRefresh(SmartRefreshConfigurerAlt.INSTANCE);
                    // The empty view is hidden on failure, so a failed load with nothing loaded
                    // leaves neither rows nor the empty message.
                    fragment.hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }

        FailureObserver failureObserver = new FailureObserver();
        failureLiveData.observe(viewLifecycleOwner2, new ValueObserver(12, failureObserver));

        // The first load starts only after both observers exist. Because this runs in
        // onViewCreated, every new view of this fragment resets page to 0 and loads again from the
        // start.
        VelraLorViewModel viewModel = this.getViewModel();
        viewModel.page = 0;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VelraLorRefreshAction(viewModel, true, null));
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int viewId) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // owner is null-checked, and then the ViewCache does the lookup by id.
        return this.viewFinder.findView(owner, viewId);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId5;
    }

    @Override
    public final RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(getContext());
    }

    @Override
    public final RefreshHeader createRefreshHeader() {
        return AppUiUtils.createClassicsHeader(getContext());
    }

    @Override
    public final EpoxyController createController(Context context) {
        // The list observer casts getController() to VelraLorListController, so this must keep
        // returning that type.
        return new VelraLorListController();
    }

    public final VelraLorViewModel getViewModel() {
        // Casts the lazily created view model, and the first call creates it.
        return ((VelraLorViewModel)this.viewModelLazy.getValue());
    }

    /**
     * Returns the fragment passed in and is the first link of the owner chain.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override  // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return this.fragment;
        }
    }

    /**
     * The cast holds because this only wraps a FragmentProvider, and Fragment implements
     * ViewModelStoreOwner.
     */
    public static final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
        public final Function0 provider;

        public ViewModelStoreOwnerProvider(FragmentProvider provider) {
            super(0);
            this.provider = provider;
        }

        @Override  // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return (ViewModelStoreOwner) this.provider.invoke();
        }
    }

    /**
     * Called when the ViewModelLazy needs a store, and delegates to ProviderUtils.viewModelFor
     * with the shared owner Lazy.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Lazy lazy;

        public ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override  // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return ProviderUtils.viewModelFor(this.lazy, "owner.viewModelStore");
        }
    }

    public static final class DefaultExtrasProvider extends Lambda implements Function0 {
        public final Lazy lazy;

        public DefaultExtrasProvider(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override  // kotlin.jvm.functions.Function0
        public final Object invoke() {
            ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(this.lazy);
            CreationExtras extras = null;
            // Uses the owner's default extras when the owner implements
            // HasDefaultViewModelProviderFactory and returns non-null extras. Otherwise it uses
            // CreationExtras.Empty, so the result is never null.
            HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)storeOwner) : null;
            if(factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            }

            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }
    }

    public static final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy lazy;

        public DefaultViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.lazy = lazy;
        }

        @Override  // kotlin.jvm.functions.Function0
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory;
            ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(this.lazy);
            HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)storeOwner) : null;
            // Prefers the owner's default factory, and falls back to this fragment's own when the
            // owner lacks the interface or returns null.
            if(factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            }

            // Throws NullPointerException with this message if neither source gave a factory.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /** Applies {@code block} to this list's refresh layout (nothing while the view has none). */
    public final void smartRefresh(Function1<? super SmartRefreshLayout, Unit> block) {
        // Both observers pass SmartRefreshConfigurerAlt.INSTANCE through here.
        withRefreshLayout(block);
    }
}
