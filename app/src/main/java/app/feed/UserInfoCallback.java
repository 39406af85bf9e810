/*
 * Receives a UserInfo and launches UserInfoUpdateCoroutine on the FeedThumbUpPage with that user,
 * through the project's launch helper. It returns Unit without waiting for the coroutine.
 */
package app.feed;

import cn.jalvatra.android.api.user.UserInfo;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UserInfoCallback extends Lambda implements Function1 {
    public final FeedThumbUpPage viewModel;

    @Override
    public final Object invoke(Object obj) {
        UserInfo user = (UserInfo) obj;
        FeedThumbUpPage viewModel = this.viewModel;
        // The 0L and 7 go to the helper unchanged, and the coroutine gets a null continuation.
        scope.task.CoroutineScopes.LaunchKt.launch(viewModel, 0L, new UserInfoUpdateCoroutine(viewModel, user, null), 7);
        return Unit.INSTANCE;
    }

    public UserInfoCallback(FeedThumbUpPage viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
