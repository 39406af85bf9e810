/*
 * Given a UserInfo, this starts LocalRecommendFemaleCoroutine for that user on the captured
 * LocalRecommendFragment through CoroutineScopes.launch, with 0L and a null continuation.
 */
package app.local;

import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class UserInfoNotifyAction extends Lambda implements Function1 {

    public final LocalRecommendFragment fragment;  // 引用 LocalRecommendFragment

    // 接受 LocalRecommendFragment 参数
    public UserInfoNotifyAction(LocalRecommendFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo info = (UserInfo) obj;
        // A null user fails here, so no coroutine is launched.
        Intrinsics.checkNotNullParameter(info, "$this$null");
        CoroutineScopes.launch(fragment, 0L, new LocalRecommendFemaleCoroutine(fragment, info, null));
        return Unit.INSTANCE;
    }
}
