/*
 * Shows recommended users in a three-column vertical grid with pull-to-refresh and automatic
 * load-more. RecommendViewModel lives in this fragment's own ViewModelStore, while
 * CountdownViewModel comes from the store and factory supplied by the Activity getters. onCreate
 * starts the first refresh using the coordinates held in PlaygroundUtils, and the refresh-layout
 * callback requests more data with the same coordinates. onViewCreated joins the user list and the
 * countdown into one LiveData. That observer fills the controller, closes the refresh and
 * load-more indicators and toggles the empty view. A second observer closes the indicators
 * whenever a failure arrives.
 */
package app.local;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelLazy;
import app.launcher.CountdownViewModel;
import app.launcher.PlaygroundUtils;
import app.list.EpoxyListFragment;
import app.login.LoginManager;
import app.permission.AppUiUtils;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import androidx.lifecycle.Observer;
import cn.jalvatra.android.features.kingkong.local.LocalRecommendFemaleController;
import com.airbnb.epoxy.Typed3EpoxyController;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import location.AppUtilsKt;

import java.util.List;

import pub.fury.meta.Failure;
import kotlin.LazyKt;
import com.airbnb.epoxy.EpoxyController;
import androidx.lifecycle.LifecycleOwner;

public final class LocalRecommendFragment extends EpoxyListFragment implements ViewLookup {
    public static final int INITIAL_INDEX;
    /**
     * Created on the first getValue call, which only getViewModel makes; the owner chain built in
     * the constructor resolves to this fragment itself.
     */
    public final ViewModelLazy viewModel;
    /**
     * Read only in onViewCreated, for its countdown LiveData.
     */
    public final ViewModelLazy userViewModel;

    static {
        INITIAL_INDEX = 0;
    }

    public LocalRecommendFragment() {
        // FragmentSupplier returns this fragment, so the lazy owner is this fragment.
        // OwnerStoreGetter and OwnerFactoryGetter both read that owner, which puts
        // RecommendViewModel in this fragment's store and builds it with this fragment's default
        // factory.
        Lazy owner = LazyKt.lazy(new OwnerSupplier(new FragmentSupplier(this)));
        this.viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecommendViewModel.class), new OwnerStoreGetter(owner), new OwnerFactoryGetter(this, owner));
        // Unlike viewModel above, the store and factory here come from ActivityStoreGetter and
        // ActivityFactoryGetter rather than from this fragment.
        this.userViewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CountdownViewModel.class), new ActivityStoreGetter(this), new ActivityFactoryGetter(this));
        new ViewCache();
    }

    /**
     * Asks the view model for more data using the coordinates currently held in PlaygroundUtils.
     * checkNotNullParameter throws if either coordinate is null, before loadMore runs.
     */
    @Override
    public final void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        PlaygroundUtils.INSTANCE.getClass();
        String latitude = PlaygroundUtils.latitude;
        String longitude = PlaygroundUtils.longitude;
        Intrinsics.checkNotNullParameter(latitude, "lat");
        Intrinsics.checkNotNullParameter(longitude, "lng");
        getViewModel().loadMore(latitude, longitude);
        Unit unit = Unit.INSTANCE;
    }

    /**
     * A location is requested only when the parent fragment is a LocalFragment, with CallCallbacks
     * for this fragment as the callback; under any other parent nothing happens.
     */
    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout smartRefreshLayout) {
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "refreshLayout");
        Fragment fragment = getParentFragment();
        LocalFragment localFragment = fragment instanceof LocalFragment ? (LocalFragment) fragment : null;
        if (localFragment != null) {
            localFragment.requestLocation(new CallCallbacks(this));
        }
    }

    /**
     * Sets three click handlers on a new controller; the context passed in is captured only by the
     * say-hi handler. onDestroyView clears all three handlers again.
     */
    @Override
    public final EpoxyController createController(Context context) {
        LocalRecommendFemaleController localRecommendFemaleController = new LocalRecommendFemaleController();
        localRecommendFemaleController.setOnSayHiClick(new PermissionLocationHandler(this, context));
        localRecommendFemaleController.setOnChatClick(new UserInfoNotifyAction(this));
        localRecommendFemaleController.setOnItemClick(new ItemClickHandler(this));
        return localRecommendFemaleController;
    }

    /**
     * The first load starts in onCreate, before any view exists. LiveData hands its latest value
     * to observers added later in onViewCreated, so a result that arrives early is not lost.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PlaygroundUtils.INSTANCE.getClass();
        String latitude = PlaygroundUtils.latitude;
        String longitude = PlaygroundUtils.longitude;
        Intrinsics.checkNotNullParameter(latitude, "lat");
        Intrinsics.checkNotNullParameter(longitude, "lng");
        getViewModel().refresh(latitude, longitude);
        Unit unit = Unit.INSTANCE;
    }

    /**
     * Removes the three handlers set in createController before the base class tears the view
     * down, so the controller no longer reaches this fragment or its context through them.
     */
    @Override
    public final void onDestroyView() {
        LocalRecommendFemaleController localRecommendFemaleController = (LocalRecommendFemaleController) getController();
        localRecommendFemaleController.setOnChatClick(null);
        localRecommendFemaleController.setOnItemClick(null);
        localRecommendFemaleController.setOnSayHiClick(null);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // PairFactory pairs each users list with the latest countdown value. Both observers are
        // tied to the view lifecycle, so they stop when the view is destroyed and are added again
        // for the next view.
        LiveData combined = AppUtilsKt.combineLiveData(getViewModel().users, ((CountdownViewModel) this.userViewModel.getValue()).countdown, PairFactory.INSTANCE);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final class ItemsObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Pair pair = (Pair) obj;
                final LocalRecommendFragment localRecommendFragment = LocalRecommendFragment.this;
                Typed3EpoxyController localRecommendFemaleController = (LocalRecommendFemaleController) localRecommendFragment.getController();
                Object obj2 = pair.getFirst();
                LoginManager.INSTANCE.getClass();
                // The controller receives the users, the countdown and the logged-in user's
                // isFemale flag, in that order.
                Boolean isFemale = LoginManager.INSTANCE.isFemale();
                localRecommendFemaleController.setData(obj2, pair.getSecond(), isFemale);
                List list = (List) pair.getFirst();
                // A null list counts as empty, so the empty view stays up until a non-empty list
                // arrives.
                boolean isEmpty = list != null ? list.isEmpty() : true;
                SmartRefreshLayout smartRefreshLayout = localRecommendFragment.refreshLayout;
                // Both indicators are closed because this update may answer either a refresh or a
                // load-more. With no refresh layout, only the data and the empty view are updated.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh(true);
                    smartRefreshLayout.finishLoadMore();
                    Unit unit = Unit.INSTANCE;
                }
                if (isEmpty) {
                    localRecommendFragment.showEmptyView();
                } else {
                    localRecommendFragment.hideEmptyView();
                }
                return Unit.INSTANCE;
            }

            public ItemsObserver() {
                super(1);
            }
        }
        combined.observe(lifecycleOwner, new ItemsObserver()::invoke);
        LiveData liveData = getViewModel().failure;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        final class FailureObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                // A null failure is ignored. Otherwise SmartRefreshConfigurer2 finishes both
                // indicators as successful and the empty view is hidden, leaving the current list
                // in place.
                if (((Failure) obj) != null) {
                    int index = LocalRecommendFragment.INITIAL_INDEX;
                    LocalRecommendFragment localRecommendFragment = LocalRecommendFragment.this;
                    localRecommendFragment.withRefreshLayout(SmartRefreshConfigurer2.INSTANCE);
                    localRecommendFragment.hideEmptyView();
                }
                return Unit.INSTANCE;
            }

            public FailureObserver() {
                super(1);
            }
        }
        liveData.observe(lifecycleOwner2, new FailureObserver()::invoke);
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            // Load-more is enabled only after the observers are set up, and only if the layout
            // exists; auto load-more lets the layout start loading when the list is scrolled to
            // its end.
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.setEnableAutoLoadMore(true);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int id) {
        throw null;
    }

    public final RecommendViewModel getViewModel() {
        return (RecommendViewModel) this.viewModel.getValue();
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
    public final RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * Three columns, orientation 1 (vertical), not reversed.
     */
    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        getContext();
        return new GridLayoutManager(getContext(), 3, 1, false);
    }
}
