/*
 * Called with the Location that EasyLocation delivers to the callback PermissionMatchHandler hands
 * it, this starts LikePageLocationCoroutine on the captured LikeFragment, passing on the context,
 * user info and selection flag fixed at construction.
 */
package app.local;

import android.content.Context;
import android.location.Location;

import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class LocationMatchCallback2 extends Lambda implements Function1 {

    public final Context context;

    public final boolean isSelected;

    public final LikeFragment fragment;  // 捕获 LikeFragment

    // 将 LikeFragment 作为参数传递给 Lambda
    public LocationMatchCallback2(LikeFragment fragment , UserInfo info, Context context, boolean isSelected) {
        super(1);
        this.fragment = fragment;
        this.info = info;
        this.context = context;
        this.isSelected = isSelected;
    }

    public final UserInfo info;

    @Override
    public final Object invoke(Object obj) {
        // A value that is not a Location fails this cast with ClassCastException before any
        // coroutine is launched.
        Location it = (Location) obj;
        CoroutineScopes.launch(fragment, 0L, new LikePageLocationCoroutine(context, it, info,fragment, null,isSelected));
        return Unit.INSTANCE;
    }
}
