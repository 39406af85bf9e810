/*
 * A one-argument suspend lambda that asks EasyLocation for the device location and then starts a
 * LocationUpdateJob on the profile page. invoke builds a fresh instance bound to the given
 * continuation and runs invokeSuspend at once. invokeSuspend passes the page's permission text and
 * a callback to requestLocation, and returns as soon as the request is registered. The page update
 * happens later, only when the callback fires with a Location, and runs as a coroutine in the
 * page's own scope together with the button this lambda holds.
 */
package app.userinfo;

import android.content.Context;
import android.location.Location;

import cn.jalvatra.android.R;

import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;

import location.EasyLocation;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "cn.jalvatra.android.theme.detail.UserInfoPage$initBottomBar$2$1", f = "UserInfoPage.kt", l = {}, m = "invokeSuspend")
public final class BottomBarLocationCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final MaterialButton button;
    public final UserProfileFragment page;

    @Override
    public final Object invoke(final Object obj) {
        final Continuation continuation = (Continuation) obj;
        // A new instance per call keeps each run's continuation separate from any earlier one.
        return new BottomBarLocationCoroutine(button, page, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // Rethrows if obj is a failed Result; on the invoke path obj is Unit, so nothing is
        // thrown.
        ResultKt.throwOnFailure(obj);
        final Lazy lock = EasyLocation.lock;

        final MaterialButton materialButton = button;
        final Context context = materialButton.getContext();

        final UserProfileFragment page = this.page;
        final String a0 = page.getString(R.string.permission_location_match);

        // Once a location is available, launch the update job on the page
        EasyLocation.requestLocation(context, a0, new Function1() {
            @Override
            public final Object invoke(final Object o) {
                final Location location = (Location) o;
                // The page is the CoroutineScope here, so the update job lives in the page's scope
                // rather than in this lambda's.
                BuildersKt.launch(page, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationUpdateJob(page, location, materialButton, null));
                return Unit.INSTANCE;
            }
        });
        // Does not wait for the location; the update happens only if and when the callback above
        // is called.
        return Unit.INSTANCE;
    }

    public BottomBarLocationCoroutine(MaterialButton materialButton, UserProfileFragment userProfileFragment, Continuation continuation) {
        // Arity 1 matches Function1.invoke, whose only argument is the continuation.
        super(1, continuation);
        button = materialButton;
        page = userProfileFragment;
    }
}
