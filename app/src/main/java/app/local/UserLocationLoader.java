/*
 * For a user on NearbyFeedFragment, launches a RecommendSayHi coroutine in that fragment's scope.
 * A null user throws at the check before anything is launched, in the same way as UserLoadLauncher
 * does for NearbyFragment.
 */
package app.local;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class UserLocationLoader extends Lambda implements Function1 {
    public final NearbyFeedFragment $fragment;

    public UserLocationLoader(NearbyFeedFragment nearbyFeedFragment) {
        super(1);
        this.$fragment = nearbyFeedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkNotNullParameter(userInfo, "$this$null");
        NearbyFeedFragment nearbyFeedFragment = this.$fragment;
        CoroutineScopes.launch(nearbyFeedFragment, 0L, new RecommendSayHi(nearbyFeedFragment, userInfo, null));
        return Unit.INSTANCE;
    }
}
