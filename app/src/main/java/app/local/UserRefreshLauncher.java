/*
 * Launches RecommendChatLaunch in NearbyFeedFragment's scope for the given user, passing the same
 * UserInfo as both its second and third argument. A null user throws before anything is launched.
 */
package app.local;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class UserRefreshLauncher extends Lambda implements Function1 {
    public final NearbyFeedFragment $fragment;

    public UserRefreshLauncher(NearbyFeedFragment nearbyFeedFragment) {
        super(1);
        this.$fragment = nearbyFeedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkNotNullParameter(userInfo, "$this$null");
        NearbyFeedFragment nearbyFeedFragment = this.$fragment;
        CoroutineScopes.launch(nearbyFeedFragment, 0L, new RecommendChatLaunch(nearbyFeedFragment, userInfo, userInfo, null));
        return Unit.INSTANCE;
    }
}
