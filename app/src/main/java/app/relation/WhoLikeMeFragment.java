/*
 * Configures the who-likes-me list on top of WhoLikeMeListPage. The constructor wires a lazily
 * created LikeMeDataSource view model whose store, extras and factory come from one shared lazy
 * owner resolving to this fragment. The other overrides provide the layout, a linear layout
 * manager and the empty-state toggling. They also build a LikeMeController whose chat, item,
 * say-hi and like callbacks launch jobs or call handleSayHi, while setChargeVipAlertVisible and
 * setupViews do nothing here.
 */
package app.relation;
import cn.jalvatra.android.R;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.relationship.CheckUserInfoSuspendLambda;
import app.relationship.WhoLikeMeGotoChat;
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeListPage;
import app.relationship.WhoLikeMeViewModel;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeController;
import cn.jalvatra.android.theme.kingkong.me.relation.LikeMeController;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class WhoLikeMeFragment extends WhoLikeMeListPage {
    public static final int DEFAULT_ID = 0;
    public final ViewModelLazy viewModel$delegate;
    public final int layoutId;

    public WhoLikeMeFragment() {
        WhoLikeMeFragmentProvider whoLikeMeFragmentProvider = new WhoLikeMeFragmentProvider(this);
        // Sharing one Lazy keeps the store, extras and factory providers on the same owner, which
        // is resolved only on first view model access.
        Lazy lazy = LazyKt.lazy(new WhoLikeMeOwnerProvider(whoLikeMeFragmentProvider));
        this.viewModel$delegate = sayhi.FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(LikeMeDataSource.class),
                new WhoLikeMeViewModelStoreProvider(lazy),
                new WhoLikeMeCreationExtrasProvider(lazy),
                new WhoLikeMeViewModelFactoryProvider(this, lazy));
        this.layoutId = R.layout.fragment_who_like_me;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final WhoLikeMeViewModel getViewModel() {
        // The first access creates or fetches the LikeMeDataSource instance from the owner's
        // store, and later calls reuse it.
        return (WhoLikeMeViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void setChargeVipAlertVisible(boolean visible) {
    }

    @Override
    public final void setupViews() {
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
            // 8 is View.GONE and the 0 in showEmptyView is View.VISIBLE, so a hidden empty
            // container is removed from layout.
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
    public final WhoLikeMeController createController(Context context) {
        LikeMeController controller = new LikeMeController();
        controller.setOnChatClick(user -> {
            Intrinsics.checkNotNullParameter(user, "$this$null");
            int i = DEFAULT_ID;
            // Chat and item clicks each start a job through the launch helper, giving it this
            // fragment and the clicked user cast to UserInfo.
            scope.task.CoroutineScopes.LaunchKt.launch(WhoLikeMeFragment.this, 0L, new WhoLikeMeGotoChat(WhoLikeMeFragment.this, (UserInfo) user, null), 7);
            return Unit.INSTANCE;
        });
        controller.setOnItemClick(user -> {
            Intrinsics.checkNotNullParameter(user, "$this$null");
            int i = DEFAULT_ID;
            scope.task.CoroutineScopes.LaunchKt.launch(WhoLikeMeFragment.this, 0L, new CheckUserInfoSuspendLambda(WhoLikeMeFragment.this, (UserInfo) user, null), 7);
            return Unit.INSTANCE;
        });
        controller.setOnSayHiClick(user -> {
            Intrinsics.checkNotNullParameter(user, "$this$null");
            int i = DEFAULT_ID;
            WhoLikeMeFragment.this.handleSayHi((UserInfo) user);
            return Unit.INSTANCE;
        });
        controller.setOnLikeClick(user -> {
            Intrinsics.checkNotNullParameter(user, "$this$null");
            // Unlike the other callbacks, the like job also captures the Context that was passed
            // to createController.
            LikeMeToggleCoroutine job = new LikeMeToggleCoroutine(WhoLikeMeFragment.this, (UserInfo) user, context, null);
            scope.task.CoroutineScopes.LaunchKt.launch(WhoLikeMeFragment.this, 0L, job, 7);
            return Unit.INSTANCE;
        });
        return controller;
    }
}
