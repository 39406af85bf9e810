/*
 * Shows a pull-to-refresh friend list whose rows are drawn by a FriendListController. A
 * FriendViewModel scoped to this fragment supplies the friends and any error. A
 * CountdownViewModel, resolved through separate producers, supplies a countdown value. Both are
 * merged into one LiveData whose pairs feed the controller, finish the refresh indicators and
 * switch the empty view on or off. Chat, row, say-hi and voice clicks reach callbacks that
 * createController sets and onDestroyView clears. Loads start in onCreate and again on pull, retry
 * and the refresh-layout callback.
 */
package app.relationship;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import alert.popups.ObserverWrapper;
import app.chat.ContentHost;
import app.launcher.CountdownViewModel;
import app.list.EpoxyListFragment;
import app.packages.ui.ResultObserver;
import app.permission.AppUiUtils;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.features.kingkong.me.relationship.FriendListController;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import location.AppUtilsKt;
import location.EasyLocation;
import kotlin.Pair;
import kotlin.Unit;
import pub.fury.meta.Failure;
import app.match.MatchCallTimer;
import scope.task.CoroutineScopes;

import java.util.Collection;
import java.util.List;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwner;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public class FriendListFragment extends EpoxyListFragment<FriendListController> implements ContentHost, ViewLookup {
    public final int layoutResId;
    /**
     * Backs findView; showEmptyView and hideEmptyView look up the empty container through it on
     * every call.
     */
    public final ViewCache viewFinder;
    public static final int ZERO = 0;

    /**
     * Created on the first getValue from producers that all resolve one lazy owner, which is this
     * fragment itself.
     */
    public final ViewModelLazy friendViewModel;
    /**
     * Its extras producer calls requireActivity. Resolving it while the fragment is detached
     * therefore throws IllegalStateException.
     */
    public final ViewModelLazy sharedViewModel;

    public FriendListFragment() {
        // The provider captures this before construction finishes, but nothing reads it until a
        // view model is first requested.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One lazily resolved owner is shared by the store, extras and factory producers
        Lazy owner = LazyKt.lazy(new ParentStoreProvider(fragmentProvider));
        friendViewModel = sayhi.FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(FriendViewModel.class),
                new OwnerStoreProvider(owner),
                new OwnerDefaultExtrasProvider(owner),
                new OwnerFactoryProvider(this, owner)
        );
        sharedViewModel = sayhi.FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(CountdownViewModel.class),
                new StoreOwnerProvider(this),
                new ViewModelStoreProvider(this),
                new ViewModelFactoryProvider(this)
        );
        layoutResId = R.layout.fragment_friend_list;
        viewFinder = new ViewCache();
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    public FriendViewModel getFriendViewModel() {
        // The first call creates or fetches the view model through the constructor's producers;
        // later calls return the same instance.
        return (FriendViewModel) friendViewModel.getValue();
    }

    @Override
    public FriendListController createController(Context context) {
        // All four callbacks reach back into this fragment, and onDestroyView sets each one to
        // null again.
        FriendListController controller = new FriendListController();
        final class ChatClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                UserInfo it = (UserInfo) obj;
                // Throws NullPointerException if the controller passes a null user, before any job
                // is launched.
                Intrinsics.checkNotNullParameter(it, "$this$null");
                FriendListFragment this$0 = FriendListFragment.this;
                // Nothing waits for the launched FriendGotoChat job, so the click handler returns
                // at once.
                CoroutineScopes.launcher.launch(
                        this$0,
                        0L,
                        new FriendGotoChat(this$0, it, null),
                        7
                );
                return Unit.INSTANCE;
            }

            ChatClickAction() {
                super(1);
            }
        }
        controller.setOnChatClick(new ChatClickAction());
        final class ItemClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                UserInfo it = (UserInfo) obj;
                Intrinsics.checkNotNullParameter(it, "$this$null");
                FriendListFragment this$0 = FriendListFragment.this;
                CoroutineScopes.launcher.launch(
                        this$0,
                        0L,
                        new FriendGotoDetail(this$0, it, null),
                        7
                );
                return Unit.INSTANCE;
            }

            ItemClickAction() {
                super(1);
            }
        }
        controller.setOnItemClick(new ItemClickAction());
        final class SayHiClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                UserInfo it = (UserInfo) obj;
                Intrinsics.checkNotNullParameter(it, "$this$null");
                // Say-hi needs a location first, so the work moves to sayHiWithLocation rather
                // than launching a job here.
                FriendListFragment.this.sayHiWithLocation(it);
                return Unit.INSTANCE;
            }

            SayHiClickAction() {
                super(1);
            }
        }
        controller.setOnSayHiClick(new SayHiClickAction());
        final class VoiceClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                UserInfo targetUser = (UserInfo) obj;
                Intrinsics.checkNotNullParameter(targetUser, "$this$null");
                // Without an attached context, or when the user has no voice URL, the click does
                // nothing.
                Context futureTarget = FriendListFragment.this.getContext();
                if (futureTarget == null) {
                    return Unit.INSTANCE;
                }
                String voiceUrl = targetUser.getVoiceUrl();
                if (voiceUrl == null) {
                    return Unit.INSTANCE;
                }
                // The value startTimer reports while the clip plays is the list's voicePlayingId
                // (FriendListController marks the row with that user id), so it is the friend's id.
                MatchCallTimer.startTimer(futureTarget, voiceUrl, targetUser.getUserId());
                return Unit.INSTANCE;
            }

            VoiceClickAction() {
                super(1);
            }
        }
        controller.setOnVoiceClick(new VoiceClickAction());
        return controller;
    }

    @Override
    public final void onPause() {
        // Stops any timer a voice click started before the superclass handles the pause.
        MatchCallTimer.stopTimer();
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        // All callbacks are cleared before super.onDestroyView runs.
        FriendListController controller = getController();
        controller.setOnChatClick(null);
        controller.setOnItemClick(null);
        controller.setOnSayHiClick(null);
        controller.setOnVoiceClick(null);
        super.onDestroyView();
    }

    /**
     * Asks EasyLocation for a location, with the location-permission text as its message. The
     * callback then launches FriendSayHiJob with the context, the location, the user and this
     * fragment. If the fragment has no context, it returns without asking.
     */
    public final void sayHiWithLocation(final UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        final Context hostContext = getContext();
        if (hostContext == null) {
            return;
        }
        String message = getString(R.string.permission_location_match);
        final class LocationAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Location it = (Location) obj;
                FriendListFragment this$0 = FriendListFragment.this;
                UserInfo userInfo2 = userInfo;
                // The context captured when say-hi was pressed is used, not a fresh getContext
                // call.
                Context context = hostContext;
                CoroutineScopes.launcher.launch(
                        this$0,
                        0L,
                        new FriendSayHiJob(context, it, userInfo2, this$0, null),
                        7
                );
                return Unit.INSTANCE;
            }

            LocationAction() {
                super(1);
            }
        }
        EasyLocation.getLocation(
                hostContext,
                message,
                new LocationAction(), 44);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loading before any view exists. LiveData keeps the latest value, so results reach
        // the observer that onViewCreated adds later.
        getFriendViewModel().refresh();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedState);
        ((TextView) findView(this, R.id.rxTvTitle)).setText(getString(R.string.friend_list));
        SmartRefreshLayout smartRefreshLayout = refreshLayout;
        // The inherited refreshLayout may be null; load-more is then left as the base class set
        // it.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.setEnableAutoLoadMore(true);
        }
        // ListPairCreator puts the list first and the countdown second, the order ListObserver
        // unpacks.
        LiveData data = AppUtilsKt.combineLiveData(
                getFriendViewModel().friends,
                ((CountdownViewModel) sharedViewModel.getValue()).countdown,
                ListPairCreator.INSTANCE
        );
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class ListObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Pair pair = (Pair) obj;
                getController().setData((List) pair.getFirst(), (Long) pair.getSecond());
                Collection collection = (Collection) pair.getFirst();
                // A null list counts as empty, so a pair of (null, 5) shows the empty view.
                boolean empty = collection == null || collection.isEmpty();
                // Pending pull and load-more indicators are finished on every delivery, whether or
                // not any rows came back.
                withRefreshLayout(SmartRefreshConfigurator.INSTANCE);
                if (empty) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                return Unit.INSTANCE;
            }

            ListObserver() {
                super(1);
            }
        }
        final ListObserver listObserver = new ListObserver();
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again on the next onViewCreated.
        data.observe(viewLifecycleOwner, new ResultObserver(
                2,
                listObserver
        ));
        LiveData errorLiveData = getFriendViewModel().error;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final class ErrorObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Failure failure = (Failure) obj;
                // Only a non-null failure finishes the indicators. It also hides the empty view,
                // so an error does not leave the empty message showing.
                if (failure != null) {
                    withRefreshLayout(SmartRefreshConfigurator.INSTANCE);
                    hideEmptyView();
                }
                return Unit.INSTANCE;
            }

            ErrorObserver() {
                super(1);
            }
        }
        final ErrorObserver errorObserver = new ErrorObserver();
        errorLiveData.observe(viewLifecycleOwner2, new ObserverWrapper(
                27,
                errorObserver
        ));
    }

    @Override
    public final void onRetry() {
        final class RefreshDelayAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                getFriendViewModel().refresh();
                return Unit.INSTANCE;
            }

            RefreshDelayAction() {
                super(0);
            }
        }
        // The base class's postDelayed runs refresh 200 ms later rather than at once.
        postDelayed(200L, new RefreshDelayAction());
    }

    @Override
    public final void onRefreshLayoutConfigured(
            final RefreshLayout refreshLayout
    ) {
        FriendViewModel viewModel = getFriendViewModel();
        // Runs FriendLoadMoreJob in the view model's own scope. It therefore outlives this
        // fragment's view and is cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FriendLoadMoreJob(viewModel, null));
    }

    @Override
    public final void onSmartRefreshLayoutReady(
            final SmartRefreshLayout refreshLayout
    ) {
        // Calls the same refresh used by onCreate and onRetry.
        getFriendViewModel().refresh();
    }

    @Override
    public final <T extends View> T findView(
            ViewLookup owner,
            int viewId
    ) {
        // Throws NullPointerException for a null owner before reaching viewFinder.
        Intrinsics.checkNotNullParameter(owner, "owner");
        return viewFinder.findView(owner, viewId);
    }

    @Override
    public final RecyclerView.ItemDecoration createItemDecoration() {
        // Returning null adds no decoration between rows.
        return null;
    }

    @Override
    public void showEmptyView() {
        LinearLayout rxLlEmptyContainer = (LinearLayout) findView(this, R.id.rxLlEmptyContainer);
        // Both empty-view methods do nothing if the layout lacks the empty container.
        if (rxLlEmptyContainer != null) {
            rxLlEmptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        LinearLayout rxLlEmptyContainer = (LinearLayout) findView(this, R.id.rxLlEmptyContainer);
        if (rxLlEmptyContainer != null) {
            rxLlEmptyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final RefreshFooter createRefreshFooter() {
        return new ClassicsFooter(getContext());
    }

    @Override
    public final RefreshHeader createRefreshHeader() {
        return AppUiUtils.createHeader(getContext());
    }
}
