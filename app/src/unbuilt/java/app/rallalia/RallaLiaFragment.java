package app.rallalia;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.t0;
import androidx.recyclerview.widget.RecyclerView;

import im.client.ClientManager;

import cn.jalvatra.android.features.session.rallaLia.UserRallaLiaListController;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.list.EpoxyListFragment;

import app.permission.AppUiUtils;

import app.profit.ValueObserver;

import pub.fury.meta.Failure;

import chat.session.OnClickDispatcher;

import app.videolist.SwitchObserver;

import app.view2.ViewCache;
import app.view2.ViewLookup;

/**
 * Paged list of online notices. The empty view is toggled from the users LiveData. Click callbacks
 * are attached in createController and removed again in q0.
 */
public final class RallaLiaFragment extends EpoxyListFragment implements ViewLookup
{
    public static final int DEFAULT_PAGE = 0;
    public final t0 viewModel;
    public final ViewCache viewFinder = new ViewCache();
    public final int layoutId21 = 2131558609;

    public RallaLiaFragment()
    {
        // One shared ownerLazy feeds the store, the extras and the factory providers, so all three
        // resolve against the same owner.
        final pc.c_2 ownerLazy = kd.j_2.b(new ViewModelStoreProvider(new OwnerFragmentProvider(this)));
        // This only sets up the lookup. The ViewModel itself is obtained when getViewModel() reads
        // getValue().
        this.viewModel = a3.c_2.b(this, bd.z.a(RallaLiaViewModel.class), new ViewModelStoreGetter(ownerLazy), new ViewModelDefaultState(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int i2)
    {
        bd.k_2.f(viewLookup, "owner");
        return this.viewFinder.findView(viewLookup, i2);
    }

    @Override
    public final int getLayoutId()
    {
        return this.layoutId21;
    }

    public final RallaLiaViewModel getViewModel()
    {
        return (RallaLiaViewModel) this.viewModel.getValue();
    }

    @Override
    public final void hideEmptyView()
    {
        // Empty-state container
        View view = (LinearLayout) findView(this, 2131362357);
        // findView can return null, for example when the layout is not inflated. Visibility is
        // then left unchanged.
        if (view != null) {
            view.setVisibility(8);
        }
    }

    @Override
    public final void onRefreshLayoutConfigured(gb.e_2 refreshLayout) {
        bd.k_2.f(refreshLayout, "refreshLayout");
        RallaLiaViewModel viewModel = getViewModel();
        bb.a_2.j(g6.b_2.i(viewModel), null, new LoadNoticesJob(viewModel, false, null), 3);
    }

    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout smartRefreshLayout) {
        bd.k_2.f(smartRefreshLayout, "refreshLayout");
        RallaLiaViewModel viewModel = getViewModel();
        // The page is reset before the job starts, so LoadNoticesJob(true) begins at DEFAULT_PAGE
        // (0).
        viewModel.pageIndex = DEFAULT_PAGE;
        bb.a_2.j(g6.b_2.i(viewModel), null, new LoadNoticesJob(viewModel, true, null), 3);
    }

    @Override
    public final void showEmptyView()
    {
        View view = (LinearLayout) findView(this, 2131362357);
        if (view != null) {
            view.setVisibility(0);
        }
    }

    @Override
    public final com.airbnb.epoxy.p_2 createController(Context context) {
        UserRallaLiaListController controller = new UserRallaLiaListController();
        controller.setGroupClick(new UserInfoClickTracker(this));
        controller.setChatClick(new UserInfoChatLauncher(this));
        controller.setSayhiClick(new LocationPermissionCallback(this, context));
        return controller;
    }

    /**
     * Publishes a null result after notifying the ClientManager singleton.
     */
    @Override
    public final void clearHistory() {
        AtomicInteger counter = ClientManager.counter;
        ClientManager.Companion.getInstance().onQuickMatchClicked();
        publishResult(null);
    }

    @Override
    public final void n0(Bundle bundle) {
        super.n0(bundle);
        RallaLiaViewModel viewModel = getViewModel();
        // First load when the fragment is created. It uses the same reset-then-load order as the
        // refresh path.
        viewModel.pageIndex = DEFAULT_PAGE;
        bb.a_2.j(g6.b_2.i(viewModel), null, new LoadNoticesJob(viewModel, true, null), 3);
    }

    @Override
    public final gb.b_2 createRefreshFooter() {
        return new ClassicsFooter(V());
    }

    @Override
    public final gb.c_2 createRefreshHeader() {
        return AppUiUtils.createHeader(V());
    }

    @Override
    public final void q0() {
        UserRallaLiaListController controller = (UserRallaLiaListController) getController();
        controller.setGroupClick(null);
        controller.setChatClick(null);
        controller.setSayhiClick(null);
        this.D = true;
    }

    @Override
    public final void y0(View view, Bundle bundle) {
        bd.k_2.f(view, "view");
        super.y0(view, bundle);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new OnClickDispatcher(4, this));
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) recyclerView;
            // 16 is converted by m_2.a for left and right padding. Top and bottom reuse
            // DEFAULT_PAGE, whose value is 0.
            float f = 16;
            epoxyRecyclerView.setPadding(com.blankj.utilcode.util.m_2.a(f), DEFAULT_PAGE, com.blankj.utilcode.util.m_2.a(f), DEFAULT_PAGE);
            pc.m_2 unit = pc.m_2.a;
            pc.m_2 unit2 = pc.m_2.a;
        }
        final class UsersObserverAction extends bd.l_2 implements ad.l_2 {
            public UsersObserverAction() {
                super(1);
            }

            @Override
            public final Object m(Object object) {
                List list = (List) object;
                RallaLiaFragment fragment = RallaLiaFragment.this;
                ((UserRallaLiaListController) fragment.getController()).setData(list);
                // A null list counts as empty, so the empty view is shown instead of a blank list.
                boolean isEmpty = list != null ? list.isEmpty() : true;
                // The refresh layout is reconfigured on every data emission, whether or not the
                // list is empty.
                fragment.withRefreshLayout(RefreshLayoutConfig.INSTANCE);
                if (isEmpty) {
                    fragment.showEmptyView();
                } else {
                    fragment.hideEmptyView();
                }
                return pc.m_2.a;
            }
        }
        getViewModel().users.e(c0(), new ValueObserver(6, new UsersObserverAction()));
        final class FailureObserverAction extends bd.l_2 implements ad.l_2 {
            public FailureObserverAction() {
                super(1);
            }

            @Override
            public final Object m(Object object) {
                // Null failures are ignored. A real failure hides the empty view and reconfigures
                // the refresh layout, but leaves the current list data as it is.
                if (((Failure) object) != null) {
                    int defaultPage = RallaLiaFragment.DEFAULT_PAGE;
                    RefreshLayoutConfig config = RefreshLayoutConfig.INSTANCE;
                    RallaLiaFragment fragment = RallaLiaFragment.this;
                    fragment.withRefreshLayout(config);
                    fragment.hideEmptyView();
                }
                return pc.m_2.a;
            }
        }
        getViewModel().failure.e(c0(), new SwitchObserver(29, new FailureObserverAction()));
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        // refreshLayout may be null if the base class did not create one. Configuration is then
        // skipped.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.L = true;
            smartRefreshLayout.F(true);
            pc.m_2 unit3 = pc.m_2.a;
        }
    }
}
