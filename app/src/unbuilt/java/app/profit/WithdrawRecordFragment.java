package app.profit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.t0;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;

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

/**
 * Lists withdraw records in an Epoxy list with pull-to-refresh and a footer. The page index,
 * records and failure live in WithdrawRecordViewModel, so they are read through getViewModel().
 */
public final class WithdrawRecordFragment extends EpoxyListFragment implements ViewLookup {
    public static final int defaultIndex = 0;
    public final ViewCache viewFinder = new ViewCache();
    public final t0 viewModel$delegate;
    public final int layoutId = 2131558618;

    public WithdrawRecordFragment() {
        // The view model is scoped to this fragment, resolved lazily through its store owner.
        final pc.c_2 lazy = kd.j_2.b(new ViewModelStoreOwnerSupplier(new FragmentOwnerSupplier(WithdrawRecordFragment.this)));
        // The store, extras and factory suppliers all read the same lazy owner, so the fragment is
        // resolved once for all three.
        this.viewModel$delegate = a3.c_2.b(WithdrawRecordFragment.this, bd.z.a(WithdrawRecordViewModel.class), new ViewModelStoreSupplier(lazy), new CreationExtrasSupplier(lazy), new ViewModelFactorySupplier(WithdrawRecordFragment.this, lazy));
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final gb.b_2 createRefreshFooter() {
        // V() is called when the footer is created, so this must run after the fragment can supply
        // it.
        return new ClassicsFooter(V());
    }

    @Override
    public final gb.c_2 createRefreshHeader() {
        return AppUiUtils.createClassicsHeader(V());
    }

    @Override
    public final com.airbnb.epoxy.p_2 createController(Context context) {
        return new WithdrawRecordController();
    }

    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout smartRefreshLayout) {
        // pageIndex is reset to 0 before the job is started with true, so this path and the first
        // load in onViewCreated begin from the same state.
        WithdrawRecordViewModel viewModel = getViewModel();
        viewModel.pageIndex = 0;
        bb.a_2.j(g6.b_2.i(viewModel), null, new WithdrawRecordRefreshJob(viewModel, true, null), 3);
    }

    @Override
    public final void onRefreshLayoutConfigured(gb.e_2 refreshLayout) {
        // Unlike onSmartRefreshLayoutReady, this leaves pageIndex as it is and passes false to the
        // job.
        WithdrawRecordViewModel viewModel = getViewModel();
        bb.a_2.j(g6.b_2.i(viewModel), null, new WithdrawRecordRefreshJob(viewModel, false, null), 3);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new ActionClickListener(23, this));
        WithdrawRecordViewModel viewModel = getViewModel();
        // The first load repeats the refresh path: reset pageIndex to 0, then start the job with
        // true.
        viewModel.pageIndex = 0;
        bb.a_2.j(g6.b_2.i(viewModel), null, new WithdrawRecordRefreshJob(viewModel, true, null), 3);
        final LiveData<List<WithdrawRecord>> liveData = getViewModel().records;
        final class RecordsCallback extends bd.l_2 implements ad.l_2 {
            RecordsCallback() {
                super(1);
            }

            @Override
            public final Object m(Object obj) {
                List<WithdrawRecord> list = (List<WithdrawRecord>) obj;
                boolean z = true;
                // A null list and an empty list both count as empty and show the empty view. The
                // list, even when null, is still handed to the controller.
                if (list == null || list.isEmpty()) {
                    z = false;
                }
                final WithdrawRecordFragment withdrawRecordFragment = WithdrawRecordFragment.this;
                int i = WithdrawRecordFragment.defaultIndex;
                // The layout is reconfigured on every emission, on both the records and the
                // failure paths.
                withdrawRecordFragment.withRefreshLayout(RefreshLayoutConfigurer.INSTANCE);
                if (z) {
                    withdrawRecordFragment.hideEmptyView();
                } else {
                    withdrawRecordFragment.showEmptyView();
                }
                ((WithdrawRecordController) withdrawRecordFragment.getController()).setData(list);
                return pc.m_2.a;
            }
        }
        liveData.e(c0(), new SwitchObserver(22, new RecordsCallback()));
        LiveData<Failure> liveData2 = getViewModel().failure;
        q0_2 lifecycleOwner = c0();
        final class FailureCallback extends bd.l_2 implements ad.l_2 {
            FailureCallback() {
                super(1);
            }

            @Override
            public final Object m(Object obj) {
                Failure failure = (Failure) obj;
                // failure starts as null in the view model, so the first value is ignored. Only a
                // real failure reconfigures the layout and hides the empty view.
                if (failure != null) {
                    int i = WithdrawRecordFragment.defaultIndex;
                    final WithdrawRecordFragment withdrawRecordFragment2 = WithdrawRecordFragment.this;
                    withdrawRecordFragment2.withRefreshLayout(RefreshLayoutConfigurer.INSTANCE);
                    withdrawRecordFragment2.hideEmptyView();
                }
                return pc.m_2.a;
            }
        }
        liveData2.e(lifecycleOwner, new ValueObserver(1, new FailureCallback()));
    }

    @Override
    public final void hideEmptyView() {
        // findView can return null when the layout has no such view, so visibility is set only
        // when it exists. 8 is View.GONE.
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
        return (WithdrawRecordViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int i) {
        return this.viewFinder.findView(viewLookup, i);
    }

    /**
     * Supplies the fragment itself as the owner for the view model lookup.
     */
    public static final class FragmentOwnerSupplier extends bd.l_2 implements ad.a_2 {
        public final Fragment fragment;

        public FragmentOwnerSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object C() {
            return fragment;
        }
    }

    public static final class ViewModelStoreOwnerSupplier extends bd.l_2 implements ad.a_2 {
        public final ad.a_2 ownerSupplier;

        public ViewModelStoreOwnerSupplier(FragmentOwnerSupplier ownerSupplier) {
            super(0);
            this.ownerSupplier = ownerSupplier;
        }

        @Override
        public final Object C() {
            // The cast throws ClassCastException unless the supplied fragment is a y0.
            return (y0) ownerSupplier.C();
        }
    }

    public static final class ViewModelStoreSupplier extends bd.l_2 implements ad.a_2 {
        public final pc.c_2 ownerLazy;

        public ViewModelStoreSupplier(pc.c_2 ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final Object C() {
            return ViewModelStores.fromOwner(ownerLazy, "owner.viewModelStore");
        }
    }

    public static final class CreationExtrasSupplier extends bd.l_2 implements ad.a_2 {
        public final pc.c_2 ownerLazy;

        public CreationExtrasSupplier(pc.c_2 ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
        }

        /**
         * Uses the owner's own extras when the owner is an androidx.lifecycle.i_2 and returns
         * non-null extras. Otherwise it falls back to b1.a_2.a_3.b.
         */
        @Override
        public final Object C() {
            y0 owner = a3.c_2.a(ownerLazy);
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
    }

    public static final class ViewModelFactorySupplier extends bd.l_2 implements ad.a_2 {
        public final Fragment fragment;
        public final pc.c_2 ownerLazy;

        public ViewModelFactorySupplier(Fragment fragment, pc.c_2 ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
        }

        /**
         * Prefers the owner's factory. The fragment's r() is used when the owner is not an i_2 or
         * its factory is null.
         */
        @Override
        public final Object C() {
            y0 owner = a3.c_2.a(ownerLazy);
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
            return factory;
        }
    }
}
