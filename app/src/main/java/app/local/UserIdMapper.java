/*
 * Stateless mapper from a UserInfo to its user id, for use wherever a Function1 key is needed. A
 * null user throws at the check, before the id is read.
 */
package app.local;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserIdMapper extends Lambda implements Function1 {
    public static final UserIdMapper INSTANCE = new UserIdMapper();

    public UserIdMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkNotNullParameter(userInfo, "$this$addAllNoDuplicated");
        return userInfo.getUserId();
    }
}
