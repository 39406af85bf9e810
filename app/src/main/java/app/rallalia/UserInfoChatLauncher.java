/*
 * Callback that takes a UserInfo and starts a RefreshNoticeJob carrying the owning fragment and
 * that user through CoroutineScopes.LaunchKt.launch, then returns without waiting for the job.
 */
package app.rallalia;

import scope.task.CoroutineScopes;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserInfoChatLauncher extends Lambda implements Function1 {
    public final RallaLiaFragment owner;

    @Override
    public final Object invoke(Object o) {
        UserInfo info = (UserInfo) o;
        // A null UserInfo throws here, before anything is launched.
        Intrinsics.checkNotNullParameter(info, "$this$null");
        RallaLiaFragment owner = this.owner;
        CoroutineScopes.LaunchKt.launch(owner, 0L, new RefreshNoticeJob(owner, info, null), 7);
        return Unit.INSTANCE;
    }

    public UserInfoChatLauncher(RallaLiaFragment owner) {
        super(1);
        this.owner = owner;
    }
}
