/*
 * Shared function that maps a UserInfo to its id as a boxed Long, for code that keys or compares
 * members by id. A null input throws.
 */
package app.party2;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserIdMapper extends Lambda<Long> implements Function1<UserInfo, Long> {
    public static final UserIdMapper INSTANCE = new UserIdMapper();

    public UserIdMapper() {
        super(1);
    }

    @Override
    public final Long invoke(UserInfo userInfo) {
        UserInfo info = userInfo;
        Intrinsics.checkNotNullParameter(info, "$this$addAllNoDuplicated");
        return Long.valueOf(info.getId());
    }
}
