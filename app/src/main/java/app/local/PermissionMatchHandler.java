/*
 * Given a UserInfo and a Boolean flag, this requests the device location for a LikeFragment,
 * showing the fragment's permission text. It routes the result into a LocationMatchCallback2 that
 * keeps the user, the context and the flag for the coroutine that callback starts.
 */
package app.local;

import android.content.Context;

import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import location.EasyLocation;

public final class PermissionMatchHandler extends Lambda implements Function2 {

    public final LikeFragment fragment; // 引用 LikeFragment

    public final Context context;  // 引用 Context


    // 将 LikeFragment 和 Context 传递给 Lambda
    public PermissionMatchHandler(LikeFragment fragment, Context context) {
        super(2);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserInfo userInfo = (UserInfo) obj;
        // The flag is unboxed before the user check, so a null second argument throws
        // NullPointerException here.
        boolean isSelected = ((Boolean) obj2).booleanValue();  // 从第二个参数获取布尔值
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");

        // getString needs the fragment to be attached to its host when this runs.
        EasyLocation.getLocation(
                context,
                      fragment.getString(R.string.permission_location_match),
                new LocationMatchCallback2(fragment, userInfo, context, isSelected),  // 使用 LikeFragment 和 Context 初始化
                44
        );

        return Unit.INSTANCE;
    }
}
