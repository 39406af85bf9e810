/*
 * For a user on NearbyFragment, launches a CitySayHi coroutine in that fragment's scope. The null
 * check runs first, so a null user throws and nothing is launched.
 */
package app.local;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class UserLoadLauncher extends Lambda implements Function1 {
    public final NearbyFragment $fragment;

    public UserLoadLauncher(NearbyFragment nearbyFragment) {
        super(1);
        this.$fragment = nearbyFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkNotNullParameter(userInfo, "$this$null");
        NearbyFragment nearbyFragment = this.$fragment;
        CoroutineScopes.launch(nearbyFragment, 0L, new CitySayHi(nearbyFragment, userInfo, null));
        return Unit.INSTANCE;
    }
}
