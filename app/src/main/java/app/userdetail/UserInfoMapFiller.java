/*
 * Fills a map supplied by the caller with panel parameters: the user converted by toUserInfo under
 * "userInfo", a Long chat id of 0 under "chat_id", and "UserDetail" under "panel_type". Any
 * existing entries with these keys are overwritten.
 */
package app.userdetail;

import java.util.Map;

import cn.jalvatra.android.api.user.UserInfoRich;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserInfoMapFiller
extends Lambda
implements Function1 {
    public final UserInfoRich userInfo;

    public UserInfoMapFiller(UserInfoRich cls) {
        super(1);
        this.userInfo = cls;
    }

    @Override
    public final Object invoke(Object object) {
        Map map = (Map)object;
        map.put("userInfo", this.userInfo.toUserInfo());
        map.put("chat_id", 0L);
        map.put("panel_type", "UserDetail");
        return Unit.INSTANCE;
    }
}
