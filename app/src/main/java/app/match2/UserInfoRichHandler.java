/*
 * Callback that takes a UserInfoRich, pulls out its UserInfo and launches a UserInfoBlock
 * coroutine for it on the match page. It returns at once without waiting for the block to run.
 */
package app.match2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.api.user.UserInfoRich;

import scope.task.CoroutineScopes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UserInfoRichHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final HumanMatchPage page;

    public UserInfoRichHandler(HumanMatchPage page) {
        super(1);
        this.page = page;
    }

    @Override
    public final Unit invoke(Object obj) {
        UserInfoRich rich = (UserInfoRich) obj;
        // A null argument throws here, before any coroutine is launched.
        Intrinsics.checkNotNullParameter(rich, "$this$null");
        UserInfo info = rich.getUserInfo();
        HumanMatchPage page = this.page;
        CoroutineScopes.launch(page, 0L, new UserInfoBlock(page, info, null));
        return Unit.INSTANCE;
    }
}
