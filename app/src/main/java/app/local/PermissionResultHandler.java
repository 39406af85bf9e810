/*
 * Given a UserInfo and a Boolean match flag, this starts LocalLikeSayHiCoroutine on the captured
 * LikeFragment through CoroutineScopes.launch, passing 0L and a null continuation. Beyond that
 * launch it only checks its arguments.
 */
package app.local;

import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class PermissionResultHandler extends Lambda implements Function2 {

    public final LikeFragment fragment;  // 捕获 LikeFragment

    // 将 LikeFragment 作为参数传递给 Lambda
    public PermissionResultHandler(LikeFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserInfo userInfo = (UserInfo) obj;
        // A null flag throws on unboxing here, before the user null check runs.
        boolean isMatch = ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");

        // 使用 LikeFragment 启动协程
        CoroutineScopes.launch(fragment, 0L, new LocalLikeSayHiCoroutine(fragment, userInfo, isMatch, null));

        return Unit.INSTANCE;
    }
}
