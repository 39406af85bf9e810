/*
 * Kotlin one-argument function that takes a UserInfo and launches OpenUserInfoCoroutine in the
 * fragment's coroutine scope. It passes along the fragment and the Context captured at
 * construction.
 */
package app.videolist;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import scope.task.CoroutineScopes;

public final class ContextLaunchLambda extends Lambda implements Function1 {
    public final VideoListFragment fragment;
    public final Context context;

    public ContextLaunchLambda(VideoListFragment videoListFragment, Context context) {
        // The argument 1 records the arity for Kotlin's Lambda base class.
        super(1);
        this.fragment = videoListFragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        // A null user throws here before anything is launched; an argument of another type fails
        // one line earlier, at the cast.
        Intrinsics.checkNotNullParameter(userInfo, "$this$null");
        CoroutineScopes.launch(this.fragment, 0L, new OpenUserInfoCoroutine(this.fragment, this.context, userInfo, null));
        return Unit.INSTANCE;
    }
}
