/*
 * Called with the Location that EasyLocation delivers to the callback PermissionLocationHandler
 * gives it, this launches RecommendFemaleLocationCoroutine on the captured LocalRecommendFragment
 * with that location, the user and the context.
 */
package app.local;

import android.content.Context;
import android.location.Location;

import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class SameCityLocationCallback extends Lambda implements Function1 {

    public final Context context;

    public final LocalRecommendFragment fragment;  // 捕获 LocalRecommendFragment

    public SameCityLocationCallback(LocalRecommendFragment fragment, UserInfo info, Context context) {
        super(1);
        this.fragment = fragment;
        this.info = info;
        this.context = context;
    }

    public final UserInfo info;

    @Override
    public final Object invoke(Object obj) {
        // Any argument other than a Location fails this cast with ClassCastException.
        Location it = (Location) obj;
        CoroutineScopes.launch(fragment, 0L, new RecommendFemaleLocationCoroutine(context, it, info,fragment, null));
        return Unit.INSTANCE;
    }
}
