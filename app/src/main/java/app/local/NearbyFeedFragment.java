/*
 * Epoxy user list that NearbyPagerAdapter shows for every page after the first. RecommendViewModel
 * loads users from the coordinates stored in PlaygroundUtils, and LocalController draws them next
 * to the countdown from CountdownViewModel. The constructor only builds lazy view-model holders,
 * and onCreate starts the first load with refresh. In onViewCreated the users and the countdown
 * are merged into one LiveData and bound to the controller. A failure stops the refresh indicators
 * and hides the empty view. Click handlers set in createController are cleared in onDestroyView.
 */
package app.local;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function1;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import cn.jalvatra.android.features.kingkong.local.LocalController;

import com.airbnb.epoxy.Typed3EpoxyController;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.login.LoginManager;
import app.permission.AppUiUtils;
import androidx.lifecycle.Observer;
import app.match.MatchCallTimer;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import androidx.lifecycle.ViewModelLazy;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import pub.fury.meta.Failure;
import app.list.EpoxyListFragment;
import location.AppUtilsKt;
import app.launcher.CountdownViewModel;
import app.launcher.PlaygroundUtils;

import java.util.List;
import kotlin.LazyKt;
import com.airbnb.epoxy.EpoxyController;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.lifecycle.LifecycleOwner;

public class NearbyFeedFragment extends EpoxyListFragment implements ViewLookup {
  public static final int INITIAL_INDEX;
  /**
   * Holder for RecommendViewModel, resolved on its first getValue through getViewModel, and scoped
   * through ownerLazy to this fragment's own store.
   */
  public final ViewModelLazy viewModel;
  /**
   * Holder for CountdownViewModel, whose store and factory come from the app.raltetor helpers; its
   * countdown is merged with the users list in onViewCreated.
   */
  public final ViewModelLazy sharedViewModel;

  static {
    INITIAL_INDEX = 0;
  }

  public NearbyFeedFragment() {
    super();
    
    FeedFragmentProvider fragmentProvider = new FeedFragmentProvider(this);
    // A single lazy owner is shared by the store provider and the factory provider, so both read
    // the same owner and FeedOwnerProvider runs only once.
    Lazy ownerLazy = LazyKt.lazy(new FeedOwnerProvider(fragmentProvider));

    // Only builds the holder. Calling getValue before the fragment is attached would fail when the
    // fragment's ViewModelStore is read, so the first access happens in onCreate.
    viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(RecommendViewModel.class),
        new FeedOwnerStoreProvider(ownerLazy),
        new FeedOwnerFactoryProvider(this, ownerLazy));

    sharedViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(CountdownViewModel.class),
        new FeedViewModelStoreProvider(this),
        new FeedFactoryProvider(this));
    new ViewCache();
  }

  @Override
  public final EpoxyController createController(Context context) {
    // Each handler is built with this fragment or the context, which is why onDestroyView sets all
    // four back to null.
    LocalController controller = new LocalController();
    controller.setOnSayHiClick(new PermissionLocationCallback(this, context));
    controller.setOnChatClick(new UserLocationLoader(this));
    controller.setOnItemClick(new UserRefreshLauncher(this));
    controller.setOnVoiceClick(new UserCacheSaver(context));
    return controller;
  }

  @Override
  public final RecyclerView.ItemDecoration createItemDecoration() {
    return null;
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
  public final void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
    Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    
    // Coordinates are read from PlaygroundUtils at call time, and the null checks throw before
    // loadMore is reached if either one is null.
    PlaygroundUtils.INSTANCE.getClass();
    String latitude = PlaygroundUtils.latitude;
    String longitude = PlaygroundUtils.longitude;
    Intrinsics.checkNotNullParameter(latitude, "lat");
    Intrinsics.checkNotNullParameter(longitude, "lng");
    
    // Asks RecommendViewModel for more results at these coordinates; anything it posts to users is
    // drawn by the observer registered in onViewCreated.
    getViewModel().loadMore(latitude, longitude);
    Unit unit = Unit.INSTANCE;
  }

  @Override
  public final void onSmartRefreshLayoutReady(SmartRefreshLayout refreshLayout) {
    Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    
    // Location is requested only when the parent is a LocalFragment; with any other parent, or
    // with none, this does nothing.
    Fragment parentFragment = getParentFragment();
    LocalFragment localFragment = null;
    if (parentFragment instanceof LocalFragment) {
      localFragment = (LocalFragment) parentFragment;
    }
    if (localFragment != null) {
      localFragment.requestLocation(new RefreshLauncher(this));
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    // super.onCreate runs first so the fragment is attached before getViewModel creates
    // RecommendViewModel in its store.
    super.onCreate(bundle);
    
    PlaygroundUtils.INSTANCE.getClass();
    String latitude = PlaygroundUtils.latitude;
    String longitude = PlaygroundUtils.longitude;
    Intrinsics.checkNotNullParameter(latitude, "lat");
    Intrinsics.checkNotNullParameter(longitude, "lng");
    
    // Initial load: refresh with the stored coordinates, which throws first if either coordinate
    // is null.
    getViewModel().refresh(latitude, longitude);
    Unit unit = Unit.INSTANCE;
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);

    // combineLiveData gets NearbyFeedPairFactory as its combiner, so the observer receives a Pair
    // of the users value and the countdown value.
    LiveData data = 
        AppUtilsKt.combineLiveData(getViewModel().users, ((CountdownViewModel) sharedViewModel.getValue()).countdown, NearbyFeedPairFactory.INSTANCE);

    // Observers are tied to the view lifecycle, so LiveData removes them when the view is
    // destroyed, and each onViewCreated registers new ones.
    LifecycleOwner dataOwner = getViewLifecycleOwner();
    final class FeedDataObserver extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        NearbyFeedFragment feedFragment = NearbyFeedFragment.this;
        // The controller takes three typed values, and one setData call passes the users, the
        // countdown and the login gender flag together.
        Typed3EpoxyController controller = (LocalController) feedFragment.getController();
        
        Object items = pair.getFirst();
        LoginManager.INSTANCE.getClass();
        Boolean female = LoginManager.INSTANCE.isFemale();
        
        controller.setData(items, pair.getSecond(), female);
        
        List list = (List) pair.getFirst();
        // A null list counts as empty: a pair whose first value is null gives empty = true, and
        // the empty view is shown.
        boolean empty = list != null ? list.isEmpty() : true;
        
        // Both the refresh indicator and the load-more indicator are stopped on every emission,
        // whichever action started the load.
        SmartRefreshLayout refreshLayout = feedFragment.refreshLayout;
        if (refreshLayout != null) {
          refreshLayout.finishRefresh(true);
          refreshLayout.finishLoadMore();
          Unit unit = Unit.INSTANCE;
        }
        
        if (empty) {
          feedFragment.showEmptyView();
        } else {
          feedFragment.hideEmptyView();
        }
        
        return Unit.INSTANCE;
      }

      public FeedDataObserver() {
        super(1);
      }
    }
    FeedDataObserver dataObserver = new FeedDataObserver();
    data.observe(dataOwner, dataObserver::invoke);

    LiveData failure = getViewModel().failure;
    LifecycleOwner errorOwner = getViewLifecycleOwner();
    final class FeedErrorObserver extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object obj) {
        // Null emissions are ignored. A non-null Failure stops the indicators through
        // RefreshEnabler and hides the empty view, leaving the current list on screen.
        if ((Failure) obj != null) {
          int initialIndex = INITIAL_INDEX;
          RefreshEnabler enabler = RefreshEnabler.INSTANCE;
          withRefreshLayout(enabler);
          hideEmptyView();
        }
        return Unit.INSTANCE;
      }

      public FeedErrorObserver() {
        super(1);
      }
    }
    FeedErrorObserver errorObserver = new FeedErrorObserver();
    failure.observe(errorOwner, errorObserver::invoke);

    // Load-more is enabled after the observers are registered, and this step is skipped when the
    // layout has not been set.
    SmartRefreshLayout refreshLayout = this.refreshLayout;
    if (refreshLayout != null) {
      refreshLayout.setEnableLoadMore(true);
      Unit unit = Unit.INSTANCE;
    }
  }

  @Override
  public final void onDestroyView() {
    // Clearing the handlers before super.onDestroyView drops the controller's references to this
    // fragment and its context.
    LocalController controller = (LocalController) getController();
    controller.setOnSayHiClick(null);
    controller.setOnChatClick(null);
    controller.setOnItemClick(null);
    controller.setOnVoiceClick(null);
    super.onDestroyView();
  }

  @Override
  public final void onPause() {
    // Stops MatchCallTimer, the timer that a voice click starts, before the fragment pauses.
    MatchCallTimer.stopTimer();
    super.onPause();
  }

  /**
   * After the first call resolves the lazy, each call returns the same RecommendViewModel.
   */
  public final RecommendViewModel getViewModel() {
    return (RecommendViewModel) viewModel.getValue();
  }

  @Override 
  public final <T extends View> T findView(ViewLookup viewLookup, int id) {
    throw null;
  }
}
