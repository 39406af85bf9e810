package velralor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.i_2;
import androidx.lifecycle.t0;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;

import app.assistant.LiveDataCallbackObserver;
import app.coroutines.LazyFactory;
import app.list.EpoxyListFragment;
import app.permission.AppUiUtils;
import app.profit.ValueObserver;
import app.teenager.ProviderUtils;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import ad.Function0;
import ad.Function1;

import b1.CreationExtras;

import bd.Intrinsics;
import bd.Lambda;
import bd.Reflection;

import chat.session.OnClickDispatcher;

import cn.jalvatra.android.pay.log.ConsumerLogController;

import com.airbnb.epoxy.p_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import gb.RefreshFooter;
import gb.RefreshHeader;

import java.util.List;

import pc.Lazy;
import pc.Unit;

import pub.fury.meta.Failure;

import qc.EmptyList;

import sayhi.FragmentViewModelLazyKt;

/**
 * Consume log list screen. It is wired to its view model the same way as VelraLorHistoryFragment,
 * but it starts the first load from n0.
 */
public class ConsumeLogFragment extends EpoxyListFragment implements ViewLookup {
    public final t0 viewModelLazy;
    public final ViewCache viewFinder;

    public ConsumeLogFragment() {
        super();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyFactory.b(new ViewModelStoreOwnerProvider(fragmentProvider));
        // The view model lives in this fragment's store, through the same provider chain as
        // VelraLorHistoryFragment.
        this.viewModelLazy = FragmentViewModelLazyKt.b(this, Reflection.a(ConsumeLogViewModel.class), new ViewModelStoreProvider(ownerLazy), new DefaultExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
        this.viewFinder = new ViewCache();
    }

    @Override
    public void hideEmptyView() {
        // The view may be absent from the layout. A null result leaves visibility unchanged.
        View empty = (LinearLayout) this.findView(this, 2131362357);
        if(empty != null) {
            empty.setVisibility(8);
        }
    }

    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout refreshLayout) {
        Intrinsics.f(refreshLayout, "refreshLayout");
        // Unlike VelraLorHistoryFragment, nothing resets a page before this refresh.
        ConsumeLogViewModel logViewModel = (ConsumeLogViewModel) this.viewModelLazy.getValue();
        logViewModel.getClass();
        bb.a_2.j(g6.b_2.i(logViewModel), null, new ConsumeLogRefreshAction(logViewModel, null), 3);
    }

    @Override
    public void showEmptyView() {
        View empty = (LinearLayout) this.findView(this, 2131362357);
        if(empty != null) {
            empty.setVisibility(0);
        }
    }

    @Override
    public final void n0(Bundle bundle) {
        super.n0(bundle);
        ConsumeLogViewModel logViewModel = (ConsumeLogViewModel) this.viewModelLazy.getValue();
        logViewModel.getClass();
        bb.a_2.j(g6.b_2.i(logViewModel), null, new ConsumeLogRefreshAction(logViewModel, null), 3);
    }

    @Override
    public final void y0(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        super.y0(view, bundle);

        MaterialToolbar toolbar = (MaterialToolbar) this.findView(this, 2131363357);
        OnClickDispatcher clickDispatcher = new OnClickDispatcher(15, this);
        toolbar.setNavigationOnClickListener(clickDispatcher);
        ((TextView)this.findView(this, 2131362818)).setText(a0(2131887202));

        // refreshLayout may be null, and then its settings are skipped.
        if (refreshLayout != null) {
            refreshLayout.B = true;
            refreshLayout.L = true;
            refreshLayout.F(true);
        }

        LiveData logsData = ((ConsumeLogViewModel) this.viewModelLazy.getValue()).logs;
        q0_2 viewLifecycleOwner = this.c0();

        // Hands the loaded logs to the controller and shows or hides the empty view.
        final class ConsumeLogObserver extends Lambda implements Function1 {
            ConsumeLogObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                List collection = (List) o;
                ConsumeLogFragment fragment = ConsumeLogFragment.this;
                ((ConsumerLogController) fragment.getController()).setData(collection == null ? EmptyList.a : collection);
                // A null list counts as empty, the same as an empty one.
                boolean isEmpty = collection == null || collection.isEmpty();
                // This is applied on every emission, whether the list is empty or not.
                fragment.smartRefresh(SmartRefreshConfigurer.INSTANCE);
                if (isEmpty) {
                    fragment.showEmptyView();
                } else {
                    fragment.hideEmptyView();
                }
                return Unit.a;
            }
        }

        ConsumeLogObserver consumerObserver = new ConsumeLogObserver();
        logsData.e(viewLifecycleOwner, new ValueObserver(13, consumerObserver));
        LiveData failure = ((ConsumeLogViewModel) this.viewModelLazy.getValue()).failure;
        q0_2 viewLifecycleOwner2 = this.c0();

        // Ends the refresh state and hides the empty view when loading failed.
        final class ConsumeFailureObserver extends Lambda implements Function1 {
            ConsumeFailureObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // A null failure value is ignored, so only real failures end the refresh.
                if ((Failure) o != null) {
                    ConsumeLogFragment fragment = ConsumeLogFragment.this;
                    fragment.smartRefresh(SmartRefreshConfigurer.INSTANCE);
                    // After a failure the empty view is hidden, and the controller keeps its last
                    // data.
                    fragment.hideEmptyView();
                }
                return Unit.a;
            }
        }

        ConsumeFailureObserver consumeFailureObserver = new ConsumeFailureObserver();
        // The failure observer is bound to the view lifecycle owner from c0(), the same as the
        // list observer.
        failure.e(viewLifecycleOwner2, new LiveDataCallbackObserver(3, consumeFailureObserver));
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int viewId) {
        Intrinsics.f(owner, "owner");
        return this.viewFinder.findView(owner, viewId);
    }

    @Override
    public int getLayoutId() {
        return 2131558530;
    }

    @Override
    public final RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(V());
    }

    @Override
    public final RefreshHeader createRefreshHeader() {
        return AppUiUtils.createClassicsHeader(V());
    }

    @Override
    public final p_2 createController(Context context) { return new ConsumerLogController(); }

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

    public static final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
        public final Function0 provider;

        public ViewModelStoreOwnerProvider(FragmentProvider provider) {
            super(0);
            this.provider = provider;
        }

        @Override  // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return (y0) this.provider.invoke();
        }
    }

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
            y0 storeOwner = FragmentViewModelLazyKt.a(this.lazy);
            CreationExtras extras = null;
            i_2 factoryOwner = storeOwner instanceof i_2 ? ((i_2)storeOwner) : null;
            if(factoryOwner != null) {
                extras = factoryOwner.s();
            }

            return extras == null ? CreationExtras.Empty.b : extras;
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
            v0_2.b_2 defaultViewModelProviderFactory;
            y0 storeOwner = FragmentViewModelLazyKt.a(this.lazy);
            i_2 factoryOwner = storeOwner instanceof i_2 ? ((i_2)storeOwner) : null;
            if(factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.r()) == null) {
                defaultViewModelProviderFactory = this.fragment.r();
            }

            Intrinsics.e(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    public static final int INITIAL_PAGE = 0;
}
