package app.profit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.q0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.t0;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;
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

public final class IntegralFragment extends EpoxyListFragment implements ViewLookup {
    public static final int ZERO_VALUE = 0;
    public final int layoutResId = 2131558553;
    public final t0 viewModel;
    public final ViewCache viewFinder = new ViewCache();

    /**
     * The view model is built lazily with this fragment as its owner. Store, extras and factory
     * are each read from that owner when first needed.
     */
    public IntegralFragment() {
        final class OwnerProducer extends bd.l_2 implements ad.a_2 {
            OwnerProducer() {
                super(0);
            }

            @Override
            public final Object C() {
                return IntegralFragment.this;
            }
        }
        final ad.a_2 function0 = new OwnerProducer();
        final class StoreOwnerProducer extends bd.l_2 implements ad.a_2 {
            StoreOwnerProducer() {
                super(0);
            }

            @Override
            public final Object C() {
                return (y0) function0.C();
            }
        }
        // Lazy, so the owner is first resolved on first access, not during construction.
        final pc.c_2 lazy = kd.j_2.b(new StoreOwnerProducer());
        final class StoreProducer extends bd.l_2 implements ad.a_2 {
            StoreProducer() {
                super(0);
            }

            @Override
            public final Object C() {
                return ViewModelStores.viewModelStoreOf(lazy, "owner.viewModelStore");
            }
        }
        final class ExtrasProducer extends bd.l_2 implements ad.a_2 {
            ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object C() {
                y0 owner = a3.c_2.a(lazy);
                b1.a_2 extras = null;
                androidx.lifecycle.i_2 factoryOwner = owner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) owner : null;
                if (factoryOwner != null) {
                    extras = factoryOwner.s();
                }
                // The owner's extras are used when it supplies them; otherwise a fixed fallback is
                // used.
                return extras == null ? b1.a_2.a_3.b : extras;
            }
        }
        final class FactoryProducer extends bd.l_2 implements ad.a_2 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object C() {
                y0 owner = a3.c_2.a(lazy);
                androidx.lifecycle.i_2 factoryOwner = owner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2) owner : null;
                v0_2.b_2 factory = factoryOwner != null ? factoryOwner.r() : null;
                // When the owner gives no factory, the fragment's own r() is used.
                if (factory == null) {
                    factory = IntegralFragment.this.r();
                }
                bd.k_2.e(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return factory;
            }
        }
        this.viewModel = a3.c_2.b(this, bd.z.a(IntegralExchangeViewModel.class), new StoreProducer(), new ExtrasProducer(), new FactoryProducer());
    }

    public final IntegralExchangeViewModel getViewModel() {
        return (IntegralExchangeViewModel) this.viewModel.getValue();
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int i) {
        bd.k_2.f(owner, "owner");
        return this.viewFinder.findView(owner, i);
    }

    @Override
    public final int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public final RecyclerView.l_2 createItemDecoration() {
        return null;
    }

    @Override
    public final void hideEmptyView() {
        // findView can return null, e.g. before the layout exists, so the visibility change is
        // guarded.
        LinearLayout emptyLayout = (LinearLayout) findView(this, 2131362357);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(8);
        }
    }

    @Override
    public final void showEmptyView() {
        LinearLayout emptyLayout = (LinearLayout) findView(this, 2131362357);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(0);
        }
    }

    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout refreshLayout) {
        bd.k_2.f(refreshLayout, "refreshLayout");
        IntegralExchangeViewModel viewModel = getViewModel();
        // A pull-to-refresh restarts from page 0 and passes true to the load job.
        viewModel.page = 0;
        bb.a_2.j(g6.b_2.i(viewModel), null, new IntegralLoadJob(viewModel, true, null), 3);
    }

    @Override
    public final void onRefreshLayoutConfigured(gb.e_2 refreshLayout) {
        bd.k_2.f(refreshLayout, "refreshLayout");
        IntegralExchangeViewModel viewModel = getViewModel();
        // Unlike a refresh, this path leaves page as it is and passes false.
        bb.a_2.j(g6.b_2.i(viewModel), null, new IntegralLoadJob(viewModel, false, null), 3);
    }

    @Override
    public final gb.c_2 createRefreshHeader() {
        return AppUiUtils.newRefreshHeader(V());
    }

    @Override
    public final gb.b_2 createRefreshFooter() {
        return new ClassicsFooter(V());
    }

    @Override
    public final com.airbnb.epoxy.p_2 createController(Context context) {
        IntegralController integralController = new IntegralController();
        integralController.setOnKeyWordsClick(new KeyWordsClickHandler(this));
        return integralController;
    }

    @Override
    public final void q0() {
        IntegralController integralController = (IntegralController) getController();
        // Drops the handler so the controller no longer holds this fragment.
        integralController.setOnKeyWordsClick(null);
        // Marks the Fragment callback as handled, as the base implementation does.
        D = true;
    }

    @Override
    public final void y0(View view, Bundle bundle) {
        bd.k_2.f(view, "view");
        super.y0(view, bundle);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new MultiActionClickListener(28, this));
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.F(true);
            refreshLayout.L = true;
        }
        LiveData liveData = getViewModel().details;
        q0_2 lifecycleOwner = c0();
        final class DetailsObserver extends bd.l_2 implements ad.l_2 {
            DetailsObserver() {
                super(1);
            }

            @Override
            public final Object m(Object obj) {
                Collection list = (List) obj;
                // A null list and an empty list both show the empty view. The list, null included,
                // is still passed to setData.
                boolean isNullOrEmpty = list == null || list.isEmpty();
                IntegralFragment integralFragment = IntegralFragment.this;
                // The refresh layout is reconfigured on every data update, as it is after a
                // failure.
                integralFragment.withRefreshLayout(RefreshLayoutConfigurator.INSTANCE);
                if (isNullOrEmpty) {
                    integralFragment.showEmptyView();
                } else {
                    integralFragment.hideEmptyView();
                }
                ((IntegralController) integralFragment.getController()).setData(list);
                return pc.m_2.a;
            }
        }
        DetailsObserver function1 = new DetailsObserver();
        // Both observers are registered with the owner from c0(), not with the fragment itself.
        liveData.e(lifecycleOwner, new IndexedObserver(27, function1));
        LiveData liveData2 = getViewModel().failure;
        q0_2 lifecycleOwner2 = c0();
        final class FailureObserver extends bd.l_2 implements ad.l_2 {
            FailureObserver() {
                super(1);
            }

            @Override
            public final Object m(Object obj) {
                Failure failure = (Failure) obj;
                // A null failure changes nothing. Otherwise the empty view is hidden and the list
                // stays as it was.
                if (failure != null) {
                    IntegralFragment integralFragment = IntegralFragment.this;
                    integralFragment.withRefreshLayout(RefreshLayoutConfigurator.INSTANCE);
                    integralFragment.hideEmptyView();
                }
                return pc.m_2.a;
            }
        }
        FailureObserver function12 = new FailureObserver();
        liveData2.e(lifecycleOwner2, new IndexedListener(17, function12));
        IntegralExchangeViewModel viewModel = getViewModel();
        // The first load on view creation also starts from page 0, as a refresh does.
        viewModel.page = 0;
        bb.a_2.j(g6.b_2.i(viewModel), null, new IntegralLoadJob(viewModel, true, null), 3);
    }
}
