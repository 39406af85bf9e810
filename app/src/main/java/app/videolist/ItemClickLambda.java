/*
 * Kotlin one-argument function that takes a UserInfo and launches TrackUserInfoCoroutine in the
 * fragment's coroutine scope; unlike ContextLaunchLambda, it captures only the fragment.
 */
package app.videolist;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import scope.task.CoroutineScopes;

public final class ItemClickLambda extends Lambda implements Function1 {
    public final VideoListFragment fragment;

    public ItemClickLambda(VideoListFragment videoListFragment) {
        super(1);
        this.fragment = videoListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        // A null user throws here before the launch; any argument that is not a UserInfo is
        // rejected by the cast above.
        Intrinsics.checkNotNullParameter(userInfo, "$this$itemClick");
        CoroutineScopes.launch(this.fragment, 0L, new TrackUserInfoCoroutine(this.fragment, userInfo, null));
        return Unit.INSTANCE;
    }
}
