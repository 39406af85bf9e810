/*
 * Predicate on a UserInfo that returns its VIP flag as a boxed Boolean; the shared INSTANCE keeps
 * no state, and a null user throws before the flag is read.
 */
package app.party;

import pb.user.UserInfo;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VipUserFilter extends Lambda implements Function1 {
    public static final VipUserFilter INSTANCE = new VipUserFilter();

    public VipUserFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        UserInfo userInfo = (UserInfo) value;
        Intrinsics.checkNotNullParameter(userInfo, "$this$$receiver");
        return userInfo.getIsVip();
    }
}
