/*
 * Configures a friend-list screen on top of FriendListFragment2. The constructor wires a lazily
 * created LikeDataSource view model whose store, creation extras and factory all come from one
 * shared lazy owner that resolves to this fragment. The other overrides supply the layout, a
 * linear layout manager and the empty-state toggling. They also build a RelationController whose
 * click callbacks launch navigation jobs or call sayHiTo.
 */
package app.relation;
import cn.jalvatra.android.R;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.relationship.FriendListFragment2;
import app.relationship.ILikeViewModel;
import app.relationship.LikeGotoChatJob;
import app.relationship.LikeGotoDetailJob;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.features.kingkong.me.relationship.FriendListController;
import cn.jalvatra.android.theme.kingkong.me.relation.RelationController;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FriendListFragment extends FriendListFragment2 {
    public static final int DEFAULT_ID = 0;
    public final ViewModelLazy viewModel$delegate;
    public final int layoutId;

    public FriendListFragment() {
        FriendListFragmentProvider friendListFragmentProvider = new FriendListFragmentProvider(this);
        // One Lazy is shared by the store, extras and factory providers, so all three resolve the
        // same owner, and only when the view model is first read.
        Lazy lazy = LazyKt.lazy(new FriendListOwnerProvider(friendListFragmentProvider));
        this.viewModel$delegate = sayhi.FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(LikeDataSource.class),
                new FriendListViewModelStoreProvider(lazy),
                new FriendListCreationExtrasProvider(lazy),
                new FriendListViewModelFactoryProvider(this, lazy));
        this.layoutId = R.layout.fragment_friend_list;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final ILikeViewModel getViewModel() {
        // The first call creates or fetches the LikeDataSource from the owner's ViewModelStore,
        // and later calls return the cached instance.
        return (LikeDataSource) this.viewModel$delegate.getValue();
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        getContext();
        return new LinearLayoutManager(getContext());
    }

    @Override
    public final void hideEmptyView() {
        LinearLayout linear = (LinearLayout) findView(this, R.id.linear);
        if (linear != null) {
            // 8 is View.GONE, so a hidden empty container also gives up its layout space; the 0 in
            // showEmptyView is View.VISIBLE.
            linear.setVisibility(8);
        }
    }

    @Override
    public final void showEmptyView() {
        LinearLayout linear = (LinearLayout) findView(this, R.id.linear);
        if (linear != null) {
            linear.setVisibility(0);
        }
    }

    @Override
    public final FriendListController createController(Context context) {
        FriendListController controller = new RelationController();
        // Chat and item clicks each start a job through the launch helper with this fragment and
        // the clicked user cast to UserInfo; say-hi calls sayHiTo directly instead.
        controller.setOnChatClick(user -> {
            Intrinsics.checkNotNullParameter(user, "$this$null");
            int i = DEFAULT_ID;
            scope.task.CoroutineScopes.LaunchKt.launch(FriendListFragment.this, 0L, new LikeGotoChatJob(FriendListFragment.this, (UserInfo) user, null), 7);
            return Unit.INSTANCE;
        });
        controller.setOnItemClick(user -> {
            Intrinsics.checkNotNullParameter(user, "$this$null");
            int i = DEFAULT_ID;
            scope.task.CoroutineScopes.LaunchKt.launch(FriendListFragment.this, 0L, new LikeGotoDetailJob(FriendListFragment.this, (UserInfo) user, null), 7);
            return Unit.INSTANCE;
        });
        controller.setOnSayHiClick(user -> {
            Intrinsics.checkNotNullParameter(user, "$this$null");
            int i = DEFAULT_ID;
            FriendListFragment.this.sayHiTo((UserInfo) user);
            return Unit.INSTANCE;
        });
        return controller;
    }
}
