/*
 * Receives a Location and launches ThumbUpRefreshCoroutine on the FeedThumbUpPage, passing the
 * captured context and user with it. The launch goes through the project's launch helper, and the
 * function returns Unit right away without waiting for the coroutine.
 */
package app.feed;

import android.content.Context;
import android.location.Location;
import cn.jalvatra.android.api.user.UserInfo;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LocationCallback extends Lambda implements Function1 {
    public final Context context;
    public final UserInfo user;
    public final FeedThumbUpPage viewModel;

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        FeedThumbUpPage viewModel = this.viewModel;
        UserInfo user = this.user;
        Context context = this.context;
        // The location is passed as received, with no null check. The 0L and 7 go to the helper
        // unchanged, and the coroutine gets a null continuation.
        scope.task.CoroutineScopes.LaunchKt.launch(viewModel, 0L, new ThumbUpRefreshCoroutine(context, location, user, viewModel, null), 7);
        return Unit.INSTANCE;
    }

    public LocationCallback(FeedThumbUpPage viewModel, UserInfo user, Context context) {
        super(1);
        this.viewModel = viewModel;
        this.user = user;
        this.context = context;
    }
}
