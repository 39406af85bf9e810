package app.local;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.launcher.PlaygroundUtils;
import app.list.EpoxyListFragment;
import app.login.LoginManager;
import app.match.MatchCallTimer;
import cn.jalvatra.android.features.kingkong.local.LocalLikeController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import java.util.List;

/**
 * The "like" page of the local tab (route `like`, second page of FeedPagerAdapter): users who
 * liked me, followed by recommended users when the list is short. Built like NearbyFragment: the
 * refresh asks the parent LocalFragment for location first, loading more uses the last location.
 */
public final class LikeFragment extends EpoxyListFragment<LocalLikeController> {

  @Override
  public final LocalLikeController createController(Context context) {
    LocalLikeController controller = new LocalLikeController();
    controller.setOnSayHiClick(new PermissionMatchHandler(this, context));
    controller.setOnChatClick(new UserInfoRefreshAction(this));
    controller.setOnItemClick(new PermissionResultHandler(this));
    controller.setOnVoiceClick(new NearbyVoiceClickHandler(context));
    return controller;
  }

  /** Load more: the next page around the last known location. */
  @Override
  public final void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
    getLikeViewModel().loadMore(PlaygroundUtils.latitude, PlaygroundUtils.longitude);
  }

  /** Pull to refresh: location is asked for (at most once a day) before the list reloads. */
  @Override
  public final void onSmartRefreshLayoutReady(SmartRefreshLayout refreshLayout) {
    Fragment parent = getParentFragment();
    if (parent instanceof LocalFragment) {
      ((LocalFragment) parent).requestLocation(new LocationSaveAction(this));
    } else {
      new LocationSaveAction(this).invoke();
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    getLikeViewModel().loadMore(PlaygroundUtils.latitude, PlaygroundUtils.longitude);
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    getLikeViewModel().listState.observe(getViewLifecycleOwner(), data -> {
      getController().setData(data, LoginManager.INSTANCE.getUserId(), LoginManager.INSTANCE.isFemale());
      List likeUsers = data != null ? data.likeUsers : null;
      List recommendUsers = data != null ? data.recommendUsers : null;
      boolean empty = (likeUsers == null || likeUsers.isEmpty())
          && (recommendUsers == null || recommendUsers.isEmpty());
      SmartRefreshLayout layout = this.refreshLayout;
      if (layout != null) {
        layout.finishRefresh(true);
        layout.finishLoadMore();
      }
      if (empty) {
        showEmptyView();
      } else {
        hideEmptyView();
      }
    });
    getLikeViewModel().errorState.observe(getViewLifecycleOwner(), failure -> {
      // A failure ends the running refresh and keeps the list that is shown.
      if (failure != null) {
        SmartRefreshLayout layout = this.refreshLayout;
        if (layout != null) {
          layout.finishRefresh(false);
          layout.finishLoadMore(false);
        }
        hideEmptyView();
      }
    });
    SmartRefreshLayout layout = this.refreshLayout;
    if (layout != null) {
      layout.setEnableLoadMore(true);
    }
  }

  @Override
  public final void onDestroyView() {
    LocalLikeController controller = getController();
    controller.setOnSayHiClick(null);
    controller.setOnChatClick(null);
    controller.setOnItemClick(null);
    controller.setOnVoiceClick(null);
    super.onDestroyView();
  }

  /** Leaving the page (another tab, another screen) stops a playing voice intro, as the nearby page does. */
  @Override
  public final void onPause() {
    MatchCallTimer.stopTimer();
    super.onPause();
  }

  public final LikeViewModel getLikeViewModel() {
    return new ViewModelProvider(this).get(LikeViewModel.class);
  }

  /** The same view model, under the name the say-hi callback reads. */
  public final LikeViewModel getViewModel() {
    return getLikeViewModel();
  }
}
