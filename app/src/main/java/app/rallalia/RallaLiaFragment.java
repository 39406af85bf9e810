/*
 * Shows a list of users in an Epoxy list with pull-to-refresh and load-more, backed by a
 * RallaLiaViewModel kept in this fragment's own store. onCreate and onSmartRefreshLayoutReady
 * reset pageIndex to zero and launch LoadNoticesJob with true. onRefreshLayoutConfigured leaves
 * pageIndex unchanged and passes false. Results come back through the view model's users and
 * failure LiveData, whose observers fill the controller, finish both refresh animations and switch
 * the empty-state view. The controller's three click callbacks are set in createController and
 * cleared in onDestroyView.
 */
package app.rallalia;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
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
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.airbnb.epoxy.EpoxyController;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.blankj.utilcode.util.SizeUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;

public final class RallaLiaFragment extends EpoxyListFragment implements ViewLookup
{
    /**
     * Serves both as the first page index and, when padding is set, as a literal zero.
     */
    public static final int DEFAULT_PAGE = 0;
    /**
     * Created on the first getValue call. The store, creation extras and factory all come from the
     * owner chain built in the constructor.
     */
    public final ViewModelLazy viewModel;
    public final ViewCache viewFinder = new ViewCache();
    public final int layoutId21 = 2131558609;

    public RallaLiaFragment()
    {
        // ownerLazy resolves to this fragment. The store, extras and factory producers share this
        // one lazy, so all three consult the same owner.
        final Lazy ownerLazy = LazyKt.lazy(new ViewModelStoreProvider(new OwnerFragmentProvider(this)));
        this.viewModel = createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RallaLiaViewModel.class), new ViewModelStoreGetter(ownerLazy), new ViewModelDefaultState(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int i2)
    {
        Intrinsics.checkNotNullParameter(viewLookup, "owner");
        // Delegates to viewFinder after the null check on the owner.
        return this.viewFinder.findView(viewLookup, i2);
    }

    @Override
    public final int getLayoutId()
    {
        return this.layoutId21;
    }

    public final RallaLiaViewModel getViewModel()
    {
        // The cast is needed because the lazy is held raw; ViewModelLazy returns the same instance
        // on later calls.
        return (RallaLiaViewModel) this.viewModel.getValue();
    }

    @Override
    public final void hideEmptyView()
    {
        // Empty-state container
        View view = (LinearLayout) findView(this, 2131362357);
        // findView may return null, and in that case the empty view is left untouched instead of
        // the call throwing.
        if (view != null) {
            // 8 is View.GONE, so the empty container takes up no space while hidden.
            view.setVisibility(8);
        }
    }

    @Override
    public final void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // pageIndex is not reset here, unlike onCreate and onSmartRefreshLayoutReady, and the job
        // receives false.
        RallaLiaViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNoticesJob(viewModel, false, null));
    }

    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout smartRefreshLayout) {
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "refreshLayout");
        RallaLiaViewModel viewModel = getViewModel();
        // pageIndex is set to 0 before the job launches, the same order onCreate uses for the
        // first load.
        viewModel.pageIndex = DEFAULT_PAGE;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNoticesJob(viewModel, true, null));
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
    public final EpoxyController createController(Context context) {
        // Each handler holds this fragment, and the say-hi handler also holds the context passed
        // in here. That is why onDestroyView clears all three.
        UserRallaLiaListController controller = new UserRallaLiaListController();
        controller.setGroupClick(new UserInfoClickTracker(this));
        controller.setChatClick(new UserInfoChatLauncher(this));
        controller.setSayhiClick(new LocationPermissionCallback(this, context));
        return controller;
    }

    @Override
    public final void clearHistory() {
        AtomicInteger counter = ClientManager.counter;
        // Only triggers a heartbeat on the shared client instance and publishes a null result. No
        // list data in the view model is touched.
        ClientManager.Companion.getInstance().triggerHeartbeat();
        publishResult(null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RallaLiaViewModel viewModel = getViewModel();
        viewModel.pageIndex = DEFAULT_PAGE;
        // The first load starts before the view exists. LiveData keeps the latest value and
        // delivers it once the observers in onViewCreated attach.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNoticesJob(viewModel, true, null));
    }

    @Override
    public final RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(getContext());
    }

    @Override
    public final RefreshHeader createRefreshHeader() {
        return AppUiUtils.createHeader(getContext());
    }

    @Override
    public final void onDestroyView() {
        // The cast relies on createController having supplied a UserRallaLiaListController.
        // Clearing the three callbacks before super drops the controller's references to this
        // fragment and the context.
        UserRallaLiaListController controller = (UserRallaLiaListController) getController();
        controller.setGroupClick(null);
        controller.setChatClick(null);
        controller.setSayhiClick(null);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new OnClickDispatcher(4, this));
        // recyclerView can be null, so padding is applied only once the base class has created it.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) recyclerView;
            float f = 16;
            // Adds 16 dp of horizontal padding on each side, converted to pixels. At a density of
            // 2 this gives 32 px. Top and bottom use DEFAULT_PAGE, which is 0.
            epoxyRecyclerView.setPadding(SizeUtils.dp2px(f), DEFAULT_PAGE, SizeUtils.dp2px(f), DEFAULT_PAGE);
            Unit unit = Unit.INSTANCE;
            Unit unit2 = Unit.INSTANCE;
        }
        // Runs for every users value: it sets the controller data, finishes refresh and load-more,
        // then shows or hides the empty view.
        final class UsersObserverAction extends Lambda implements Function1 {
            public UsersObserverAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                List list = (List) object;
                RallaLiaFragment fragment = RallaLiaFragment.this;
                ((UserRallaLiaListController) fragment.getController()).setData(list);
                // A null list counts as empty, so both null and an empty list show the empty view.
                boolean isEmpty = list != null ? list.isEmpty() : true;
                // Both animations are finished on every result, whether a refresh or a load-more
                // produced it.
                fragment.withRefreshLayout(RefreshLayoutConfig.INSTANCE);
                if (isEmpty) {
                    fragment.showEmptyView();
                } else {
                    fragment.hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }
        // Uses the view lifecycle owner, so updates stop when the view is destroyed and a
        // recreated view gets the current value again.
        getViewModel().users.observe(getViewLifecycleOwner(), new ValueObserver(6, new UsersObserverAction()));
        // A non-null failure stops both refresh indicators and hides the empty view. A null
        // failure does nothing.
        final class FailureObserverAction extends Lambda implements Function1 {
            public FailureObserverAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                if (((Failure) object) != null) {
                    int defaultPage = RallaLiaFragment.DEFAULT_PAGE;
                    RefreshLayoutConfig config = RefreshLayoutConfig.INSTANCE;
                    RallaLiaFragment fragment = RallaLiaFragment.this;
                    fragment.withRefreshLayout(config);
                    // setData is not called on failure, so the list already shown stays in place
                    // and the empty state is not shown.
                    fragment.hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().failure.observe(getViewLifecycleOwner(), new SwitchObserver(29, new FailureObserverAction()));
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            // With auto load-more on, reaching the end of the list can request the next page
            // without a pull gesture.
            smartRefreshLayout.setEnableAutoLoadMore(true);
            smartRefreshLayout.setEnableLoadMore(true);
            Unit unit3 = Unit.INSTANCE;
        }
    }

    /** The view model lazy of fragment 1.5's createViewModelLazy(fragment, class, store, extras, factory). */
    private static ViewModelLazy createViewModelLazy(androidx.fragment.app.Fragment fragment, kotlin.reflect.KClass viewModelClass, kotlin.jvm.functions.Function0 storeProducer, kotlin.jvm.functions.Function0 extrasProducer, kotlin.jvm.functions.Function0 factoryProducer) {
        // The argument order differs from this helper's own: ViewModelLazy takes the factory
        // producer before the extras producer.
        return new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
