/*
 * Shows a refreshable epoxy list of users and wires each row's chat, detail, say-hi and voice taps
 * to jobs or helpers. An ILikeViewModel, whose owner lazy yields this fragment, supplies the users
 * and errors, while a CountdownViewModel supplies a countdown. onViewCreated combines the two into
 * one LiveData of (list, countdown) pairs. Loading starts with refresh in onCreate, and each data
 * or error result ends the refresh and load-more animations and decides whether the empty view
 * shows. The controller's click callbacks are set in createController and cleared in
 * onDestroyView.
 */
package app.relationship;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.ContentHost;
import androidx.lifecycle.ViewModelLazy;
import app.launcher.CountdownViewModel;
import app.list.EpoxyListFragment;
import app.match.MatchCallTimer;
import app.packages.ui.ResultObserver;
import app.permission.AppUiUtils;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import alert.popups.ObserverWrapper;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.features.kingkong.me.relationship.FriendListController;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import androidx.core.util.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.lifecycle.AppContainer;
import location.AppUtilsKt;
import location.EasyLocation;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import sayhi.FragmentViewModelLazyKt;
import scope.task.CoroutineScopes;
import kotlin.LazyKt;
import androidx.lifecycle.LiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import pub.fury.meta.Failure;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwner;

/**
 * Fragment listing the users related to the current user.
 */
public class FriendListFragment2 extends EpoxyListFragment<FriendListController> implements ContentHost, ViewLookup {

    public static final int EMPTY_INDEX = 0;

    /**
     * Resolved on the first getViewModel call; later calls return the same ILikeViewModel.
     */
    public final ViewModelLazy relationshipViewModel;

    public final int layoutResId = 2131558591;

    /**
     * Its countdown LiveData is read only in onViewCreated, where it is combined with the user
     * list.
     */
    public final ViewModelLazy countdownViewModel;

    /* Callback for the location request made in sayHiTo */
    private static final class LocationCallback extends Lambda implements Function1 {

        final FriendListFragment2 fragment;

        final Context context;

        final UserInfo userInfo;

        private LocationCallback(
                FriendListFragment2 likeFragment,
                Context context,
                UserInfo userInfo) {

            super(1);

            this.fragment = likeFragment;

            this.context = context;

            this.userInfo = userInfo;

        }

        @Override
        public final Object invoke(Object location) {
            // The cast lets a null through, so SayHiJob may receive a null location.
            final Location l2 = (Location) location;

            FriendListFragment2 fragment = this.fragment;
            UserInfo user = this.userInfo;
            final Context context = this.context;

            // SayHiJob gets the context and user captured when sayHiTo ran, not values read now,
            // together with the location just delivered.
            CoroutineScopes.LaunchKt.launch(fragment, 0L, new SayHiJob(context, l2, user, fragment, null), 7);

            return Unit.INSTANCE;

        }

    }

    public FriendListFragment2() {
        // FragmentSupplier yields this fragment and ViewModelStoreOwnerSupplier casts it to
        // ViewModelStoreOwner. LazyKt.lazy memoizes that, so the store, extras and factory
        // suppliers below share one owner.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        Lazy ownerLazy = LazyKt.lazy(new ViewModelStoreOwnerSupplier(fragmentSupplier));
        // For ILikeViewModel, the extras fall back to CreationExtras.Empty and the factory falls
        // back to this fragment's default factory when the owner offers none.
        this.relationshipViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ILikeViewModel.class), new OwnerStoreSupplier(ownerLazy), new OwnerCreationExtrasSupplier(ownerLazy), new OwnerFactorySupplier(this, ownerLazy));
        // CountdownViewModel instead takes its creation extras from the host activity, read when
        // the lazy resolves; requireActivity then throws if the fragment is detached.
        this.countdownViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CountdownViewModel.class), new FragmentStoreSupplier(this), new FragmentActivityStoreSupplier(this), new FragmentFactorySupplier(this));
    }

    /**
     * Every findView call in this class goes through this cache.
     */
    public final ViewCache viewFinder = new ViewCache();

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    /**
     * The first call creates or fetches the view model through the suppliers set in the
     * constructor. onCreate makes such a call, which also starts a load.
     */
    public ILikeViewModel getViewModel() {
        return (ILikeViewModel) relationshipViewModel.getValue();
    }

    /**
     * Build the epoxy controller that will draw list items and hook up
     * its click callbacks.
     */
    @Override
    public FriendListController createController(Context context) {
        // Each callback receives the tapped row's UserInfo and rejects null through the Intrinsics
        // check. The local classes capture this fragment, which is why onDestroyView clears them.
        FriendListController controller = new FriendListController();
        // hook up chat click callback to start a chat with the selected user.
        final class ChatClick extends Lambda implements Function1 {
            ChatClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                final FriendListFragment2 likeFragment = FriendListFragment2.this;
                UserInfo userInfo = (UserInfo) obj;
                Intrinsics.checkNotNullParameter(userInfo, "$this$null");
                // Opening chat is handed to LikeGotoChatJob through the fragment-scoped launch
                // helper; the detail tap below does the same with LikeGotoDetailJob.
                CoroutineScopes.LaunchKt.launch(likeFragment, 0L, new LikeGotoChatJob(likeFragment, userInfo, null), 7);
                return Unit.INSTANCE;
            }
        }
        controller.setOnChatClick(new ChatClick());
        // hook up item click callback to show user detail.
        final class ItemClick extends Lambda implements Function1 {
            ItemClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                final FriendListFragment2 likeFragment = FriendListFragment2.this;
                UserInfo userInfoModel = (UserInfo) obj;
                Intrinsics.checkNotNullParameter(userInfoModel, "$this$null");
                CoroutineScopes.LaunchKt.launch(likeFragment, 0L, new LikeGotoDetailJob(likeFragment, userInfoModel, null), 7);
                return Unit.INSTANCE;
            }
        }
        controller.setOnItemClick(new ItemClick());
        // hook up say hi click to greet the selected user.
        final class SayHiClick extends Lambda implements Function1 {
            SayHiClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                UserInfo userInfo = (UserInfo) obj;
                Intrinsics.checkNotNullParameter(userInfo, "$this$null");
                // Say-hi first needs a location, so it goes through sayHiTo instead of launching a
                // job directly.
                FriendListFragment2.this.sayHiTo(userInfo);
                return Unit.INSTANCE;
            }
        }
        controller.setOnSayHiClick(new SayHiClick());
        // hook up voice click callback.
        final class VoiceClick extends Lambda implements Function1 {
            VoiceClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                UserInfo userInfoModel = (UserInfo) obj;
                Intrinsics.checkNotNullParameter(userInfoModel, "$this$null");
                int emptyIndex = FriendListFragment2.EMPTY_INDEX;
                Context context = getContext();
                // With no context (fragment detached) or no voice on the user, the tap does
                // nothing.
                if (context != null) {
                    String voice = userInfoModel.getVoice();
                    if (voice != null) {
                        AtomicBoolean running = MatchCallTimer.running;
                        // What startTimer reports while the clip plays is the list's voicePlayingId
                        // (FriendListController marks the row with that user id).
                        MatchCallTimer.startTimer(context, voice, userInfoModel.getUserId());
                    }
                }
                return Unit.INSTANCE;
            }
        }
        controller.setOnVoiceClick(new VoiceClick());
        return controller;
    }

    /**
     * Requests the current location, then launches the say-hi job for the user.
     */
    public final void sayHiTo(UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        Context context = getContext();
        // A detached fragment has no context, so the tap is dropped before any location request.
        if (context == null) return;
        final Lazy lock2 = EasyLocation.lock;
        // This string, named in the check below, is the message passed to getLocation along with
        // the callback.
        String message = getString(2131886859);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_location_match)");
        // Launch location retrieval and set the greeting callback
        EasyLocation.getLocation(context, message, new LocationCallback(this, context, userInfo), 44);
    }

    @Override
    public final void onRetry() {
        final class RetryTask extends Lambda implements Function0 {
            RetryTask() {
                super(0);
            }

            @Override
            public final Object invoke() {
                getViewModel().refresh();
                return Unit.INSTANCE;
            }
        }
        // The retry reaches refresh through runDelayed with 200 rather than directly; RetryTask
        // calls getViewModel only when it runs.
        runDelayed(200, new RetryTask());
    }

    @Override
    public void showEmptyView() {
        // The empty view is looked up through the cache on each call and skipped when the layout
        // lacks it.
        LinearLayout root = (LinearLayout) findView(this, 2131362357);
        if (root != null) {
            root.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        LinearLayout root = (LinearLayout) findView(this, 2131362357);
        if (root != null) {
            root.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        ILikeViewModel viewModel = getViewModel();
        // Starts LoadMoreJob in a scope taken from the view model, not from this fragment, with
        // the default start mode.
        BuildersKt.launch(AppContainer.viewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoreJob(viewModel, null));
    }

    @Override
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Refresh also runs in onCreate; this call issues another once the refresh layout is
        // ready.
        getViewModel().refresh();
    }

    /* Observer for the combined list and countdown data */
    private final class DataObserver extends Lambda implements Function1 {

        private DataObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {

            // pair.first is the user list and pair.second the countdown, in the order
            // ListAndIdPairer builds them.
            Pair pair = (Pair) value;
            FriendListController controller = getController();
            List list = (List) pair.first;
            Long countdown = (Long) pair.second;
            controller.setData(list, countdown);
            // The list counts as non-empty only when it is non-null with at least one item. An
            // empty or null list ends in showEmptyView; a list of three users ends in
            // hideEmptyView.
            boolean equals = true;
            List list1 = (List) pair.first;
            if (list1 == null || list1.isEmpty()) equals = false;
            // The animations end before the empty view is toggled, whichever of refresh or
            // load-more produced this result.
            smartRefresh(SmartRefreshConfigurer.INSTANCE);
            if (equals) {
                hideEmptyView();
            } else {
                showEmptyView();
            }
            return Unit.INSTANCE;
        }
    }

    /* Observer for load failures */
    private final class ErrorObserver extends Lambda implements Function1 {

        private ErrorObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            // A null failure is ignored. A real one ends the animations and hides the empty view,
            // leaving the list as last set.
            if ((Failure) value != null) {
                int emptyIndex = FriendListFragment2.EMPTY_INDEX;
                smartRefresh(SmartRefreshConfigurer.INSTANCE);
                hideEmptyView();
            }

            return Unit.INSTANCE;
        }
    }

    // Stops the call timer.
    @Override
    public final void onPause() {
        // Any clip started by the voice tap stops when the page pauses, before the base class
        // handles the pause.
        MatchCallTimer.stopTimer();
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The title view is used without a null check, so the layout must contain it.
        TextView title = findView(this, 2131362818);
        title.setText(getString(2131886802));
        SmartRefreshLayout refreshLayout = this.refreshLayout;
        // Load-more, including automatic load-more, is switched on only when the base class
        // created a refresh layout.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableAutoLoadMore(true);
        }
        // Combines the user list and the countdown through ListAndIdPairer, so DataObserver
        // receives a Pair of (list, countdown).
        LiveData data = AppUtilsKt.combine(getViewModel().users, ((CountdownViewModel) this.countdownViewModel.getValue()).countdown, ListAndIdPairer.INSTANCE);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        DataObserver dataObserver = new DataObserver();
        // Both observers are bound to the view lifecycle, so LiveData stops calling them once the
        // view is destroyed; a recreated view registers new ones.
        data.observe(lifecycleOwner, new ResultObserver(3, dataObserver));

        final ErrorObserver errorObserver = new ErrorObserver();
        getViewModel().error.observe(getViewLifecycleOwner(), new ObserverWrapper(28, errorObserver));
    }

    /**
     * Clears the controller's click callbacks.
     */
    @Override
    public final void onDestroyView() {
        // Dropping the callbacks before the base class tears down the view releases the
        // controller's references to the local click classes, each of which holds this fragment.
        FriendListController controller = getController();
        controller.setOnChatClick(null);
        controller.setOnItemClick(null);
        controller.setOnSayHiClick(null);
        controller.setOnVoiceClick(null);
        super.onDestroyView();
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return viewFinder.findView(owner, id);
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

    // Loads the list right away.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getViewModel call creates the view model and starts loading before the view
        // exists. LiveData hands the latest value to the observers registered later in
        // onViewCreated.
        getViewModel().refresh();
    }

    /** Applies block to this page's refresh layout, when the page has one. */
    public final void smartRefresh(Function1<? super SmartRefreshLayout, Unit> block) {
        // With no refresh layout the block is never run, so callers need no null check.
        SmartRefreshLayout layout = this.refreshLayout;
        if (layout != null) {
            block.invoke(layout);
        }
    }
}
