/*
 * Given a UserInfo, this starts LocalLikeActionCoroutine for that user on the captured
 * LikeFragment through CoroutineScopes.launch, with 0L and a null continuation.
 */
package app.local;

import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class UserInfoRefreshAction extends Lambda implements Function1 {

    public final LikeFragment fragment;  // 引用 LikeFragment

    // 接受 LikeFragment 参数
    public UserInfoRefreshAction(LikeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo info = (UserInfo) obj;
        // A null user fails here, so no coroutine is launched.
        Intrinsics.checkNotNullParameter(info, "$this$null");
        CoroutineScopes.launch(fragment, 0L, new LocalLikeActionCoroutine(fragment, info, null));
        return Unit.INSTANCE;
    }
}
