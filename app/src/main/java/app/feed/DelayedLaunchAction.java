/*
 * Takes the user info it is invoked with and starts a ThumbUpCoroutine for that user through
 * CoroutineScopes.launch. The owning FeedThumbUpPage is both the launch target and the coroutine's
 * page.
 */
package app.feed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;
import scope.task.CoroutineScopes;

public final class DelayedLaunchAction extends Lambda<Unit> implements Function1<UserInfo, Unit> {
    public final FeedThumbUpPage owner;

    public DelayedLaunchAction(FeedThumbUpPage feedthumbuppage) {
        super(1);
        this.owner = feedthumbuppage;
    }

    @Override
    public final Unit invoke(UserInfo obj) {
        UserInfo userInfo = (UserInfo) obj;
        // A null user makes this check throw before any coroutine is launched.
        Intrinsics.checkNotNullParameter(userInfo, "$this$null");
        FeedThumbUpPage feedthumbuppage = this.owner;
        CoroutineScopes.launch.launch(feedthumbuppage, 0L, new ThumbUpCoroutine(feedthumbuppage, userInfo, null), 7);
        return Unit.INSTANCE;
    }
}
