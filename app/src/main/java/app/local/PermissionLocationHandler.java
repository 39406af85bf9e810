/*
 * Takes a UserInfo and asks EasyLocation for the device location, showing the fragment's
 * permission text. The location result goes to a SameCityLocationCallback built from the same
 * fragment, user and context, which carries the work forward.
 */
package app.local;

import android.content.Context;

import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import location.EasyLocation;

public final class PermissionLocationHandler extends Lambda implements Function1 {

    public final LocalRecommendFragment fragment;  // 捕获 LocalRecommendFragment

    public final Context context;

    public PermissionLocationHandler(LocalRecommendFragment fragment, Context context) {
        super(1);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo info = (UserInfo) obj;
        // A null user fails here, before any location request starts.
        Intrinsics.checkNotNullParameter(info, "$this$null");

        // The fragment must be attached here because getString needs its context, and the trailing
        // 44 is passed to EasyLocation unchanged.
        EasyLocation.getLocation(
                context,
                fragment.getString(R.string.permission_location_match),
                new SameCityLocationCallback(fragment, info, context),  // 使用 fragment 和 context 进行初始化
                44
        );

        return Unit.INSTANCE;
    }
}
