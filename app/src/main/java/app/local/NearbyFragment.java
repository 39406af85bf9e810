/*
 * Epoxy user list for the first page of NearbyPagerAdapter. SameCityViewModel loads users from the
 * coordinates stored in PlaygroundUtils, and LocalController draws them next to the countdown from
 * CountdownViewModel. The constructor builds lazy holders only, and onCreate starts loading with
 * loadMore. onViewCreated merges users and countdown into one LiveData and binds it. A failure
 * stops the indicators and hides the empty view. onSmartRefreshLayoutReady has the parent
 * LocalFragment request location with ReloadLocationAction, which then refreshes from the stored
 * coordinates. Handlers are cleared in onDestroyView, and onPause stops MatchCallTimer.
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
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

public final class NearbyFragment extends EpoxyListFragment implements ViewLookup {
  public static final int INITIAL_INDEX;
  /**
   * Holder for SameCityViewModel, resolved on its first getValue through getViewModel, and scoped
   * through ownerLazy to this fragment's own store.
   */
  public final ViewModelLazy viewModel;
  /**
   * Holder for CountdownViewModel, whose store and factory come from the app.raltetor helpers; its
   * countdown is merged with users in onViewCreated.
   */
  public final ViewModelLazy sharedViewModel;

  static {
    INITIAL_INDEX = 0;
  }

  public NearbyFragment() {
    super();

    NearbyFragmentProvider fragmentProvider = new NearbyFragmentProvider(this);
    // The store provider and the factory provider share this lazy, so both use one owner and
    // NearbyOwnerProvider runs only once.
    Lazy ownerLazy = LazyKt.lazy(new NearbyOwnerProvider(fragmentProvider));

    // Only builds the holder; nothing is created until getValue, which first happens in onCreate
    // after the fragment is attached.
    viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(SameCityViewModel.class),
        new NearbyOwnerStoreProvider(ownerLazy),
        new NearbyOwnerFactoryProvider(this, ownerLazy));

    sharedViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(CountdownViewModel.class),
        new NearbyViewModelStoreProvider(this),
        new NearbyFactoryProvider(this));
    new ViewCache();
  }

  @Override
  public final EpoxyController createController(Context context) {
    // The item-click and chat-click handlers hold this fragment, and the voice-click handler holds
    // the context, so all four are cleared in onDestroyView.
    LocalController controller = new LocalController();
    controller.setOnSayHiClick(new PermissionRequestCallback(this, context));
    controller.setOnChatClick(new UserLoadLauncher(this));
    controller.setOnItemClick(new NearbyItemClickHandler(this));
    controller.setOnVoiceClick(new NearbyVoiceClickHandler(context));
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

    // Coordinates are read at call time, and the null checks throw before the view model is
    // touched if either one is null.
    PlaygroundUtils.INSTANCE.getClass();
    String latitude = PlaygroundUtils.latitude;
    String longitude = PlaygroundUtils.longitude;
    Intrinsics.checkNotNullParameter(latitude, "lat");
    Intrinsics.checkNotNullParameter(longitude, "lng");

    SameCityViewModel viewModel = getViewModel();
    // Load in the view model's coroutine scope
    viewModel.loadMore(latitude, longitude);
    Unit unit = Unit.INSTANCE;
  }

  @Override
  public final void onSmartRefreshLayoutReady(SmartRefreshLayout refreshLayout) {
    Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");

    // Only a LocalFragment parent is asked for location; with any other parent, or none, this does
    // nothing.
    Fragment parentFragment = getParentFragment();
    LocalFragment localFragment = null;
    if (parentFragment instanceof LocalFragment) {
      localFragment = (LocalFragment) parentFragment;
    }
    if (localFragment != null) {
      // ReloadLocationAction reads the stored coordinates when it is invoked and calls refresh on
      // SameCityViewModel.
      localFragment.requestLocation(new ReloadLocationAction(this));
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    // super.onCreate runs first so the fragment is attached before getViewModel creates
    // SameCityViewModel.
    super.onCreate(bundle);

    PlaygroundUtils.INSTANCE.getClass();
    String latitude = PlaygroundUtils.latitude;
    String longitude = PlaygroundUtils.longitude;
    Intrinsics.checkNotNullParameter(latitude, "lat");
    Intrinsics.checkNotNullParameter(longitude, "lng");

    // The first load here uses loadMore, not refresh, with the stored coordinates; it throws first
    // if either coordinate is null.
    getViewModel().loadMore(latitude, longitude);
    Unit unit = Unit.INSTANCE;
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);

    // NearbyPairFactory combines the two sources, so the observer receives a Pair of the users
    // value and the countdown value.
    LiveData data =
        AppUtilsKt.combineLiveData(getViewModel().users, ((CountdownViewModel) sharedViewModel.getValue()).countdown, NearbyPairFactory.INSTANCE);

    // Observers are tied to the view lifecycle, so they are removed when the view is destroyed and
    // registered again in the next onViewCreated.
    LifecycleOwner dataOwner = getViewLifecycleOwner();
    final class NearbyDataObserver extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        NearbyFragment nearbyFragment = NearbyFragment.this;
        Typed3EpoxyController controller = (LocalController) nearbyFragment.getController();

        // A null pair gives a null list and a null countdown. The second value is cast to Long, so
        // a countdown of any other type would throw ClassCastException.
        List list = pair != null ? (List) pair.getFirst() : null;
        Long countdown = pair != null ? (Long) pair.getSecond() : null;
        LoginManager.INSTANCE.getClass();
        Boolean female = LoginManager.INSTANCE.isFemale();

        controller.setData(list, countdown, female);

        // Empty stays true unless both the pair and its list are non-null; for example, a pair
        // whose list is null shows the empty view.
        boolean empty = true;
        List items;
        if (pair != null && (items = (List) pair.getFirst()) != null) {
          empty = items.isEmpty();
        }

        // Both indicators are stopped on every emission, whether the load came from a refresh or
        // from load-more.
        SmartRefreshLayout refreshLayout = nearbyFragment.refreshLayout;
        if (refreshLayout != null) {
          refreshLayout.finishRefresh(true);
          refreshLayout.finishLoadMore();
          Unit unit = Unit.INSTANCE;
        }

        if (empty) {
          nearbyFragment.showEmptyView();
        } else {
          nearbyFragment.hideEmptyView();
        }
        return Unit.INSTANCE;
      }

      public NearbyDataObserver() {
        super(1);
      }
    }

    NearbyDataObserver dataObserver = new NearbyDataObserver();
    data.observe(dataOwner, dataObserver::invoke);

    LiveData failure = getViewModel().failure;
    LifecycleOwner errorOwner = getViewLifecycleOwner();
    final class NearbyErrorObserver extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object obj) {
        // Null emissions are ignored. A non-null Failure stops the indicators through
        // RefreshLayoutEnabler and hides the empty view, leaving the current list visible.
        if ((Failure) obj != null) {
          int initialIndex = INITIAL_INDEX;
          RefreshLayoutEnabler enabler = RefreshLayoutEnabler.INSTANCE;
          withRefreshLayout(enabler);
          hideEmptyView();
        }
        return Unit.INSTANCE;
      }

      public NearbyErrorObserver() {
        super(1);
      }
    }

    NearbyErrorObserver errorObserver = new NearbyErrorObserver();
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
    // Stops any timer that NearbyVoiceClickHandler started with MatchCallTimer.startTimer.
    MatchCallTimer.stopTimer();
    super.onPause();
  }

  /**
   * After the first call resolves the lazy, each call returns the same SameCityViewModel.
   */
  public final SameCityViewModel getViewModel() {
    return (SameCityViewModel) viewModel.getValue();
  }

  @Override
  public final <T extends View> T findView(ViewLookup viewLookup, int id) {
    throw null;
  }
}
