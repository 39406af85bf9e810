/*
 * Maps a UserInfo to its uid in the same way as UserIdSelector. It keeps no state, so the single
 * INSTANCE can be shared, and a null user throws at the parameter check.
 */
package app.local;

import cn.jalvatra.android.api.user.UserInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserIdSelectorAlt extends Lambda implements Function1 {
    public static final UserIdSelectorAlt INSTANCE = new UserIdSelectorAlt();

    public UserIdSelectorAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkNotNullParameter(userInfo, "$this$addAllNoDuplicated");
        return userInfo.getUid();
    }
}
