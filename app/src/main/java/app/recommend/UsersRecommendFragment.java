/*
 * Fragment that lists recommended users in a two-column grid with pull-to-refresh and load-more.
 * Its view model is created lazily, with the fragment itself as the store owner. onCreate starts
 * the first refresh with the coordinates held in PlaygroundUtils, and later refresh and load-more
 * calls use the same source. Observers added in onViewCreated push each list into the Epoxy
 * controller, stop the refresh animations and toggle the empty view. Click callbacks set on the
 * controller in createController are cleared in onDestroyView.
 */
package app.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.assistant.LiveDataCallbackObserver;
import app.launcher.PlaygroundUtils;
import app.list.EpoxyListFragment;
import app.list.GridSpacingItemDecoration;
import app.match.MatchCallTimer;
import app.permission.AppUiUtils;
import app.profit.ValueObserver;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import cn.jalvatra.android.R;
import cn.jalvatra.android.theme.kingkong.local.recommend.UsersRecommendController;
import com.airbnb.epoxy.EpoxyController;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import java.util.Collection;
import java.util.List;
import kotlin.Lazy;
import kotlin.Unit;
import pub.fury.meta.Failure;
import kotlin.LazyKt;

public final class UsersRecommendFragment extends EpoxyListFragment implements ViewLookup {
    public static final int ZERO = 0;

    public final Lazy viewModelDelegate;

    public UsersRecommendFragment() {
        Lazy ownerLazy;
        // The owner lazy resolves to this fragment through FragmentOwnerProvider; the store and
        // factory providers share this one lazy, so both see the same owner.
        ownerLazy = LazyKt.lazy(new ViewModelOwnerProvider(new FragmentOwnerProvider(this)));
        // The view model is created on the first getViewModel call and kept in this fragment's
        // ViewModelStore, so it survives the view being destroyed and recreated.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UsersRecommendViewModel.class), new ViewModelStoreProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    public final UsersRecommendViewModel getViewModel() {
        return (UsersRecommendViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final RecyclerView.ItemDecoration createItemDecoration() {
        // Gives 8 dp gaps between cells; the 2 is the column count and must match the span count
        // of the layout manager.
        return new GridSpacingItemDecoration(SizeUtils.dp2px(8), 2, true);
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        // Two spans with one cell per user.
        return new GridLayoutManager(requireContext(), 2);
    }

    @Override
    public final EpoxyController createController(Context context) {
        UsersRecommendController usersRecommendController = new UsersRecommendController(context);
        // Both are method references bound to this fragment; onDestroyView sets them to null so
        // the controller no longer holds the fragment.
        usersRecommendController.setOnItemClick(new UserItemClickRef(this));
        usersRecommendController.setOnItemActionClick(new ItemActionClickRef(this));
        return usersRecommendController;
    }

    @Override
    public final RefreshHeader createRefreshHeader() {
        return AppUiUtils.createClassicsHeader(getContext());
    }

    @Override
    public final RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(getContext());
    }

    @Override
    public final void hideEmptyView() {
        LinearLayout linearLayout = (LinearLayout) findView(this, R.id.empty_view);
        if (linearLayout != null) {
            // 8 is View.GONE, so the empty view takes no layout space.
            linearLayout.setVisibility(8);
        }
    }

    public final void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        PlaygroundUtils playgroundUtils = PlaygroundUtils.INSTANCE;
        // The coordinates come from shared static state, so each load uses whatever values were
        // last stored there; the checks throw if either is null.
        String str = PlaygroundUtils.latitude;
        String str2 = PlaygroundUtils.longitude;
        Intrinsics.checkNotNullParameter(str, "lat");
        Intrinsics.checkNotNullParameter(str2, "lng");
        getViewModel().loadMore(str, str2);
    }

    public final void onRefresh(SmartRefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        PlaygroundUtils playgroundUtils = PlaygroundUtils.INSTANCE;
        String str = PlaygroundUtils.latitude;
        String str2 = PlaygroundUtils.longitude;
        Intrinsics.checkNotNullParameter(str, "lat");
        Intrinsics.checkNotNullParameter(str2, "lng");
        getViewModel().refresh(str, str2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PlaygroundUtils playgroundUtils = PlaygroundUtils.INSTANCE;
        String str = PlaygroundUtils.latitude;
        String str2 = PlaygroundUtils.longitude;
        Intrinsics.checkNotNullParameter(str, "lat");
        Intrinsics.checkNotNullParameter(str2, "lng");
        // Loading here, rather than in onViewCreated, runs the first refresh once per fragment
        // instance and not again each time the view is recreated.
        getViewModel().refresh(str, str2);
    }

    @Override
    public final void onDestroyView() {
        UsersRecommendController usersRecommendController = (UsersRecommendController) getController();
        // Drops the two references set in createController, which hold this fragment as their
        // receiver.
        usersRecommendController.setOnItemActionClick(null);
        usersRecommendController.setOnItemClick(null);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        MatchCallTimer.stopTimer();
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Shows the loaded users and toggles the empty view
        final class UserListObserver extends Lambda implements Function1 {
            UserListObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // A null list is accepted: it is handed to the controller and counts as empty.
                Collection collection = (List) obj;
                ((UsersRecommendController) getController()).setData((List) collection);
                boolean empty = collection == null || collection.isEmpty();
                // Stops both animations on every delivery, whether a refresh or a load-more
                // started the request.
                smartRefresh(SmartRefreshEnabler.INSTANCE);
                if (empty) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again on the next onViewCreated.
        getViewModel().userList.observe(getViewLifecycleOwner(), new ValueObserver(17, new UserListObserver()));
        // Ends the refresh state when loading failed
        final class FailureObserver extends Lambda implements Function1 {
            FailureObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Only a non-null failure acts. The controller data is left untouched and the
                // empty view is hidden, so a failed load keeps showing the previous list.
                if ((Failure) obj != null) {
                    smartRefresh(SmartRefreshEnabler.INSTANCE);
                    hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().failure.observe(getViewLifecycleOwner(), new LiveDataCallbackObserver(4, new FailureObserver()));
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            // The null check skips this when the base class holds no refresh layout.
            smartRefreshLayout.setEnableLoadMore(true);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void showEmptyView() {
        LinearLayout linearLayout = (LinearLayout) findView(this, R.id.empty_view);
        if (linearLayout != null) {
            // 0 is View.VISIBLE.
            linearLayout.setVisibility(0);
        }
    }

    public final int layoutId = R.layout.match_fragment;

    /**
     * Caches child lookups for findView, which both empty-view toggles use.
     */
    public final ViewCache viewFinder = new ViewCache();

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return (T) this.viewFinder.findView(owner, id);
    }

    /** The list's load-more hook: loads the next page (onLoadMore). */
    @Override
    public final void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
        onLoadMore(refreshLayout);
    }

    /** The list's pull-to-refresh hook: loads the first page again (onRefresh). */
    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout refreshLayout) {
        onRefresh(refreshLayout);
    }

    /** Runs [block] on the refresh layout, when the view has one (withRefreshLayout). */
    public final void smartRefresh(Function1<? super SmartRefreshLayout, Unit> block) {
        // Both observers pass SmartRefreshEnabler.INSTANCE here.
        withRefreshLayout(block);
    }
}
