/*
 * Shows a paged list of consume-log entries with pull-to-refresh and load-more, and draws its rows
 * through a ConsumerLogController. The constructor builds a lazy provider chain (fragment, then
 * store owner, then store, creation extras and factory), and ConsumeLogVM is created from it on
 * first use. onCreate and onSmartRefreshLayoutReady launch ConsumeLogRefreshAction in the view
 * model's scope, and onRefreshLayoutConfigured calls loadMore. Results come back only through the
 * view model's logs and failure LiveData, which onViewCreated observes. Both observers stop the
 * refresh layout's animations and toggle the empty view, and every view lookup goes through the
 * shared ViewCache.
 */
package velralor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.assistant.LiveDataCallbackObserver;
import kotlin.coroutines.EmptyCoroutineContext;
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

import chat.session.OnClickDispatcher;

import cn.jalvatra.android.pay.log.ConsumerLogController;

import kotlinx.coroutines.BuildersKt;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import kotlin.Unit;

import pub.fury.meta.Failure;

import kotlinx.coroutines.CoroutineStart;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.EpoxyController;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;

/**
 * Consume log list screen. It is wired to its view model the same way as VelraLorHistoryFragment,
 * but it starts the first load from n0.
 */
public class ConsumeLogFragment extends EpoxyListFragment implements ViewLookup {
    /**
     * Resolves ConsumeLogVM on the first getValue call and returns that same instance afterwards,
     * so onCreate, the refresh callbacks and the observers all talk to one view model.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Backs findView, and every lookup in this fragment goes through it, including the empty view,
     * the toolbar and the title.
     */
    public final ViewCache viewFinder;

    public ConsumeLogFragment() {
        super();
        // The chain starts from this fragment, so the store owner, extras and factory below are
        // all derived from it.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyKt.lazy computes the owner once. The store, extras and factory providers share this
        // one Lazy, so they cannot disagree on which owner they read.
        Lazy ownerLazy = LazyKt.lazy(new ViewModelStoreOwnerProvider(fragmentProvider));
        // The view model lives in this fragment's store, through the same provider chain as
        // VelraLorHistoryFragment.
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConsumeLogVM.class), new ViewModelStoreProvider(ownerLazy), new DefaultExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
        this.viewFinder = new ViewCache();
    }

    @Override
    public void hideEmptyView() {
        // The null check makes this a no-op whenever the lookup returns nothing. A view under that
        // id that is not a LinearLayout would instead fail the cast.
        View empty = (LinearLayout) this.findView(this, 2131362357);
        if(empty != null) {
            // 8 is View.GONE, so the empty view also gives up its layout space.
            empty.setVisibility(8);
        }
    }

    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout refreshLayout) {
        // The layout is only checked for null and is not used otherwise.
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Unlike VelraLorHistoryFragment, nothing resets a page before this refresh.
        ConsumeLogVM logViewModel = (ConsumeLogVM) this.viewModelLazy.getValue();
        // getClass() has no effect beyond throwing NullPointerException on a null view model
        // before the launch.
        logViewModel.getClass();
        // The coroutine runs in viewModelScope, so it belongs to the view model rather than the
        // view. It keeps going if the view is destroyed and is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(logViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsumeLogRefreshAction(logViewModel, null));
    }

    /** The list's load-more hook: appends the next page of bills (the view model's append path). */
    @Override
    public final void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        ((ConsumeLogVM) this.viewModelLazy.getValue()).loadMore();
    }

    @Override
    public void showEmptyView() {
        View empty = (LinearLayout) this.findView(this, 2131362357);
        if(empty != null) {
            // 0 is View.VISIBLE.
            empty.setVisibility(0);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Fragment requires super.onCreate to be called, and here it runs before the view model is
        // first touched.
        super.onCreate(bundle);
        // The first load starts here, before any view exists. Its result is not lost, because
        // LiveData hands its latest value to an observer as soon as that observer becomes active,
        // so the observer added in onViewCreated still receives it.
        ConsumeLogVM logViewModel = (ConsumeLogVM) this.viewModelLazy.getValue();
        logViewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(logViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsumeLogRefreshAction(logViewModel, null));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Unlike the empty view, the toolbar and the title view are used without a null check, so
        // the layout must contain both ids.
        MaterialToolbar toolbar = (MaterialToolbar) this.findView(this, 2131363357);
        OnClickDispatcher clickDispatcher = new OnClickDispatcher(15, this);
        toolbar.setNavigationOnClickListener(clickDispatcher);
        ((TextView)this.findView(this, 2131362818)).setText(getString(2131887202));

        // refreshLayout is inherited and may be null, in which case none of the three switches is
        // set. With auto load-more on, SmartRefreshLayout starts loading more by itself when the
        // list scrolls to its end.
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setEnableLoadMore(true);
        }

        // Observing with the view's lifecycle owner removes the observers when the view is
        // destroyed. A recreated view then registers fresh ones, and no update is handled twice.
        LiveData logsData = ((ConsumeLogVM) this.viewModelLazy.getValue()).logs;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

        // Hands the loaded logs to the controller and shows or hides the empty view.
        final class ConsumeLogObserver extends Lambda implements Function1 {
            ConsumeLogObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // A null value is treated as empty: the controller gets an empty list and the
                // empty view is shown. For example, null gives setData([]) and showEmptyView,
                // while a two-item list gives setData of those two items and hideEmptyView.
                List collection = (List) o;
                ConsumeLogFragment fragment = ConsumeLogFragment.this;
                ((ConsumerLogController) fragment.getController()).setData(collection == null ? CollectionsKt.emptyList() : collection);
                boolean isEmpty = collection == null || collection.isEmpty();
                // Ends both the refresh and the load-more state, since the same update arrives
                // after either kind of load. The controller has already received its data by the
                // time this runs.
                fragment.smartRefresh(SmartRefreshConfigurer.INSTANCE);
                if (isEmpty) {
                    fragment.showEmptyView();
                } else {
                    fragment.hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }

        ConsumeLogObserver consumerObserver = new ConsumeLogObserver();
        logsData.observe(viewLifecycleOwner, new ValueObserver(13, consumerObserver));
        LiveData failure = ((ConsumeLogVM) this.viewModelLazy.getValue()).failure;
        LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();

        // Ends the refresh state and hides the empty view when loading failed.
        final class ConsumeFailureObserver extends Lambda implements Function1 {
            ConsumeFailureObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // A null value means no failure and is ignored, so only a real Failure stops the
                // animations.
                if ((Failure) o != null) {
                    ConsumeLogFragment fragment = ConsumeLogFragment.this;
                    fragment.smartRefresh(SmartRefreshConfigurer.INSTANCE);
                    // On failure the empty view is hidden, not shown. A failed load with no data
                    // therefore leaves no empty message on screen.
                    fragment.hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }

        ConsumeFailureObserver consumeFailureObserver = new ConsumeFailureObserver();
        failure.observe(viewLifecycleOwner2, new LiveDataCallbackObserver(3, consumeFailureObserver));
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int viewId) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this.viewFinder.findView(owner, viewId);
    }

    @Override
    public int getLayoutId() {
        // Fixed layout resource, which must hold every id looked up in this class.
        return 2131558530;
    }

    @Override
    public final RefreshFooter createRefreshFooter() {
        // A new footer, and below a new header, is created on each call from the current context.
        return new ClassicsFooter(getContext());
    }

    @Override
    public final RefreshHeader createRefreshHeader() {
        return AppUiUtils.createClassicsHeader(getContext());
    }

    /**
     * Returns a fresh ConsumerLogController. The logs observer casts getController() to that type,
     * so changing the type returned here breaks that cast.
     */
    @Override
    public final EpoxyController createController(Context context) { return new ConsumerLogController(); }

    /**
     * Function0 that returns the fragment it was built with. It is the first link of the provider
     * chain.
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
     * Casts the wrapped provider's result to ViewModelStoreOwner. The constructor only accepts a
     * FragmentProvider, and Fragment implements ViewModelStoreOwner, so the cast holds.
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
     * Supplies the ViewModelStore when the ViewModelLazy first needs one, by handing the shared
     * owner Lazy to ProviderUtils.viewModelFor.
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
            // Extras come from the owner only when it implements
            // HasDefaultViewModelProviderFactory and returns non-null extras. Every other case
            // falls back to CreationExtras.Empty, so the result is never null.
            HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)storeOwner) : null;
            if(factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            }

            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }
    }

    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;
        public final Lazy lazy;

        public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.lazy = lazy;
        }

        @Override  // kotlin.jvm.functions.Function0
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory;
            ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(this.lazy);
            HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)storeOwner) : null;
            // The owner's default factory is preferred. If the owner lacks the interface or
            // returns null, the fragment's own default factory is used.
            if(factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            }

            // Throws NullPointerException with this message if both sources gave null.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Compile-time constant 0, and ZERO below takes the same value.
     */
    public static final int INITIAL_PAGE = 0;
    /** INITIAL_PAGE under the name the click dispatcher (OnClickDispatcher) reads before it handles this page. */
    public static final int ZERO = INITIAL_PAGE;

    /** Applies {@code block} to this list's refresh layout (nothing while the view has none). */
    public final void smartRefresh(Function1<? super SmartRefreshLayout, Unit> block) {
        // Both observers pass SmartRefreshConfigurer.INSTANCE through here.
        withRefreshLayout(block);
    }
}
