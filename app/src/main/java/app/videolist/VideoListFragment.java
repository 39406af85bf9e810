/*
 * Shows a two-column grid of video tiles backed by UserListViewModel, with pull-to-refresh and
 * load-more through SmartRefreshLayout and an Epoxy VideoController. Loads start in onCreate and
 * in the refresh-layout callbacks through VideosRefreshCoroutine. Results come back through the
 * users and failure LiveData observed in onViewCreated; these feed the controller, end the refresh
 * states and toggle the empty view. The resumed flag, flipped by onShow and onHide, decides
 * whether playback resumes and whether a fresh list triggers autoplay. The GSYVideoManager
 * listener is paused and resumed across the lifecycle, and all players are released on destroy.
 */
package app.videolist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.LazyKt;
import app.list.EpoxyListFragment;
import app.media.GridSpacingDecoration;
import app.packages.ui.ResultObserver;
import app.permission.AppUiUtils;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import com.blankj.utilcode.util.SizeUtils;

import cn.jalvatra.android.features.kingkong.videos.VideoController;
import cn.jalvatra.android.widget.CoverVideoPlayer;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.lifecycle.ViewModelKt;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.IntRange;
import kotlin.random.Random;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import player.PlayerManager;
import player.PlayerSettings;

import pub.fury.meta.Failure;

import playback.PlayCallback;

import androidx.fragment.app.FragmentViewModelLazyKt;

import subrouter.BroadcastRegistry;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.EpoxyController;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class VideoListFragment extends EpoxyListFragment implements BroadcastRegistry.BroadcastListener, ViewLookup {
    public static final int ZERO = 0;

    /**
     * True while the fragment is shown, as set by onShow and onHide; onResume and UsersObserver
     * act on it.
     */
    public boolean resumed;

    public final int layoutId;

    /**
     * Resolved on the first getViewModel call through the provider chain built in the constructor.
     */
    public final ViewModelLazy viewModel;

    public final ViewCache viewDelegate;

    public VideoListFragment() {
        layoutId = 2131558985;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner is resolved once and shared by the store and factory providers, so both see
        // the same owner, which with this wiring is this fragment.
        Lazy ownerLazy = LazyKt.lazy(new ViewModelOwnerProvider(fragmentProvider));
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserListViewModel.class), new ViewModelStoreProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
        viewDelegate = new ViewCache();
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    public final UserListViewModel getViewModel() {
        return (UserListViewModel) this.viewModel.getValue();
    }

    @Override
    public final RecyclerView.ItemDecoration createItemDecoration() {
        // Two spans, matching the two-column GridLayoutManager from createLayoutManager; the gap
        // is 8dp converted to pixels.
        return new GridSpacingDecoration(2, false, SizeUtils.dp2px(8), 12);
    }

    @Override
    public final void hideEmptyView() {
        // The lookup may return null, for example before the view exists, and the visibility
        // change is then skipped.
        View emptyView = (LinearLayout) findView(this, 2131362357);
        if (emptyView != null) {
            // 8 is View.GONE.
            emptyView.setVisibility(8);
        }
    }

    @Override
    public final void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        UserListViewModel viewModel = getViewModel();
        viewModel.getClass();
        // Unlike onCreate and onSmartRefreshLayoutReady, this leaves the page counter unchanged
        // and passes false to the coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideosRefreshCoroutine(viewModel, false, null));
    }

    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        UserListViewModel viewModel = getViewModel();
        // Page returns to 0 before the launch, so the load starts from the first page; onCreate
        // does the same.
        viewModel.page = 0;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideosRefreshCoroutine(viewModel, true, null));
    }

    // Starts a randomly chosen visible video unless the playing one is still on screen.
    public static final void playRandomVisibleVideo(VideoListFragment videoListFragment, RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager;
        videoListFragment.getClass();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager) layoutManager;
        } else {
            gridLayoutManager = null;
        }
        if (gridLayoutManager == null) {
            return;
        }
        // For visible positions 4 to 7, the list becomes [4, 5, 6, 7]; a GSY play position of 6
        // stops the method, while any other value goes on to look for tiles among those four.
        int firstPosition = gridLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = gridLayoutManager.findLastVisibleItemPosition();
        int playingId = PlayerManager.instance().playingId;
        // The playing tile's position is where its player puts it, on GSY's manager (as VideoScrollListener reads it).
        playingId = GSYVideoManager.instance().playPosition;
        List positions = CollectionsKt.toList(new IntRange(firstPosition, lastPosition));
        if (positions.contains(playingId)) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        Iterator positionIterator = positions.iterator();
        while (positionIterator.hasNext()) {
            // Positions with no attached view give null and are dropped; if none are found,
            // nothing plays.
            View child = gridLayoutManager.findViewByPosition(((Number) positionIterator.next()).intValue());
            if (child != null) {
                arrayList.add(child);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            View next = (View) it.next();
            CoverVideoPlayer videoPlayer = (CoverVideoPlayer) next.findViewById(2131363451);
            // 0 is View.VISIBLE, so tiles whose player is missing or hidden are not candidates.
            if (videoPlayer != null && videoPlayer.getVisibility() == 0) {
                arrayList2.add(next);
            }
        }
        Random.Default random = Random.Default;
        Intrinsics.checkNotNullParameter(random, "random");
        // nextInt(size) yields 0 to size-1, so with three candidates index 0, 1 or 2 may be
        // picked; an empty list gives null and the method returns.
        View chosen = (View) (!arrayList2.isEmpty() ? arrayList2.get(random.nextInt(arrayList2.size())) : null);
        if (chosen == null) {
            return;
        }
        PlayerSettings playerSettings = PlayerManager.instance();
        // Autoplay is switched on and the callback notified before the chosen player's
        // startPlayLogic runs.
        playerSettings.autoPlay = true;
        PlayCallback callback = playerSettings.callback;
        if (callback != null) {
            callback.onPlay(true);
        }
        ((CoverVideoPlayer) chosen.findViewById(2131363451)).startPlayLogic();
    }

    @Override
    public final void showEmptyView() {
        View emptyView = (LinearLayout) findView(this, 2131362357);
        if (emptyView != null) {
            emptyView.setVisibility(0);
        }
    }

    @Override
    public final void onShow() {
        this.resumed = true;
        // Each of onShow and onResume checks the other's state, so whichever comes second resumes
        // playback.
        if (isResumed() && GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoResume();
        }
    }

    @Override
    public final EpoxyController createController(Context context) {
        final VideoController videoController = new VideoController();
        // These callbacks capture this fragment and the context, and onDestroyView clears them.
        videoController.setVideoCall(new ContextLaunchLambda(this, context));
        videoController.setItemClick(new ItemClickLambda(this));
        return videoController;
    }

    @Override
    public final void onHide() {
        this.resumed = false;
        // Hiding pauses playback whatever the lifecycle state is.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoPause();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserListViewModel viewModel = getViewModel();
        // Loading starts before the view exists; the observers added in onViewCreated then receive
        // the latest value, as LiveData delivers it once they become active.
        viewModel.page = 0;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideosRefreshCoroutine(viewModel, true, null));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public final void onDestroyView() {
        VideoController controller = (VideoController) getController();
        // Cleared before super so the controller stops calling back into this fragment once its
        // view is gone.
        controller.setItemClick(null);
        controller.setVideoCall(null);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        // Pauses before super.onPause whatever the shown flag is.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoPause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.resumed && GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoResume();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Padding and the scroll listener are applied only when recyclerView is set.
        RecyclerView content = this.recyclerView;
        if (content != null) {
            EpoxyRecyclerView epoxyRecyclerView2 = (EpoxyRecyclerView) content;
            // 16dp side padding converted to pixels, with none at the top or bottom.
            epoxyRecyclerView2.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
            epoxyRecyclerView2.addOnScrollListener(new VideoScrollListener(this));
            Unit unit = Unit.INSTANCE;
        }
        LiveData users = getViewModel().users;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        UsersObserver usersObserver = new UsersObserver();
        // Observing with the view lifecycle owner detaches these observers when the view is
        // destroyed, so a recreated view does not stack duplicates.
        users.observe(viewLifecycleOwner, usersObserver::invoke);
        LiveData failure = getViewModel().failure;
        LifecycleOwner failureLifecycleOwner = getViewLifecycleOwner();
        FailureObserver failureObserver = new FailureObserver();
        failure.observe(failureLifecycleOwner, new ResultObserver(5, failureObserver));
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int n) {
        Intrinsics.checkNotNullParameter(viewLookup, "owner");
        // Lookups go through viewDelegate, which is created once per fragment in the constructor.
        return this.viewDelegate.findView(viewLookup, n);
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        getContext();
        // The grid type matters, because playRandomVisibleVideo returns early for any other layout
        // manager.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public final RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(getContext());
    }

    @Override
    public final RefreshHeader createRefreshHeader() {
        return AppUiUtils.createClassicsHeader(getContext());
    }

    /**
     * Handles each list from the view model. It feeds the controller, ends the refresh states,
     * switches the empty view, and restarts autoplay when the list is non-empty.
     */
    public final class UsersObserver extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object users) {
            final VideoListFragment videoListFragment = VideoListFragment.this;
            List list = (List) users;
            ((VideoController) videoListFragment.getController()).setData(list);
            final int returning;
            // returning is 1 for a null or empty list, which shows the empty view, and 0
            // otherwise, which hides it.
            if (list != null && !list.isEmpty()) {
                returning = 0;
            } else {
                returning = 1;
            }
            SmartRefreshLayout refreshLayout = videoListFragment.refreshLayout;
            if (refreshLayout != null) {
                // Both states are ended, whichever one was running.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                Unit unit = Unit.INSTANCE;
            }
            if (returning != 0) {
                videoListFragment.showEmptyView();
            } else {
                videoListFragment.hideEmptyView();
            }

            if (list != null && !list.isEmpty()) {
                // Existing players are released before anything new starts. Autoplay is scheduled
                // through WaitLayoutCoroutine on the fragment's lifecycle scope, and only while
                // the fragment is shown.
                GSYVideoManager.releaseAllVideos();
                if (videoListFragment.resumed) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videoListFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WaitLayoutCoroutine(videoListFragment, null));
                }
            }
            return Unit.INSTANCE;
        }

        public UsersObserver() {
            super(1);
        }
    }

    public final class FailureObserver extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object failure) {
            // A null failure does nothing. Otherwise the refresh states are ended and the empty
            // view hidden, and the list already shown is left untouched.
            if ((Failure) failure != null) {
                int zero = VideoListFragment.ZERO;
                RefreshConfigurator configurator = RefreshConfigurator.INSTANCE;
                final VideoListFragment videoListFragment = VideoListFragment.this;
                videoListFragment.withRefreshLayout(configurator);
                videoListFragment.hideEmptyView();
            }
            return Unit.INSTANCE;
        }

        public FailureObserver() {
            super(1);
        }
    }
}
