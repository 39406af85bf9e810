/*
 * Suspend body for the greeting action. It reads the fragment's context and returns quietly when
 * there is none. Otherwise it asks EasyLocation for the device location, using the location-match
 * permission text. The location callback, LocationResultHandler, then launches SayHiCoroutine on
 * the fragment with the target user id, the location and the context. The greeting coroutine is
 * therefore started from the location callback, not directly from the click.
 */
package app.userdetail;

import android.content.Context;
import android.location.Location;

import cn.jalvatra.android.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import location.EasyLocation;
import scope.task.CoroutineScopes;

@DebugMetadata(c = "cn.jalvatra.android.features.detail.UserPage$helloClick$2", f = "UserPage.kt", l = {}, m = "invokeSuspend")
public final class HelloClickSuspend extends SuspendLambda implements Function1<Object, Object> {
    public final UserDetailFragment userPage;
    public final long targetUserId;

    @Override
    public final Object invoke(Object completion) {
        // Each call builds a fresh instance with the captured user id and page, and runs it at
        // once with Unit as the resume value.
        return new HelloClickSuspend(this.targetUserId, this.userPage, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = this.userPage.getContext();
        // A null context means the fragment is not attached to a host. In that case no permission
        // text is read and no location request is made.
        if (context == null) {
            return Unit.INSTANCE;
        }
        String permissionString = this.userPage.getString(R.string.permission_location_match);
        Intrinsics.checkNotNullExpressionValue(permissionString, "getString(R.string.permission_location_match)");
        // The handler keeps the context read above, so the greeting coroutine uses the same
        // context that requested the location.
        final Function1 function1 = new LocationResultHandler(this.userPage, this.targetUserId, context);
        EasyLocation.getLocation(context, permissionString, function1, 44);
        return Unit.INSTANCE;
    }

    // Receives the located position and starts the greeting coroutine on the page.
    public static final class LocationResultHandler extends Lambda implements Function1 {
        public final UserDetailFragment userPage;
        public final long targetUserId;
        public final Context context;

        @Override
        public final Object invoke(Object obj) {
            Location location = (Location) obj;
            CoroutineScopes.LaunchKt.launch(userPage, 0L, new SayHiCoroutine(targetUserId, location, userPage, context, null), 7);
            return Unit.INSTANCE;
        }

        public LocationResultHandler(UserDetailFragment userPage, long targetUserId, Context context) {
            super(1);
            this.userPage = userPage;
            this.targetUserId = targetUserId;
            this.context = context;
        }
    }

    public HelloClickSuspend(long targetUserId, UserDetailFragment userPage, Continuation continuation) {
        super(1, continuation);
        this.targetUserId = targetUserId;
        this.userPage = userPage;
    }
}
