/*
 * A Kotlin function object that forwards each TitanProfileResp it receives to the activity's
 * session view model through applyProfile and returns Unit. It holds no state beyond the activity.
 */
package app.notice2;

import cn.jalvatra.android.MainActivity;
import cn.jalvatra.android.features.kingkong.me.TitanProfileResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileUpdateHandler extends Lambda<Unit> implements Function1<TitanProfileResp, Unit> {
    public final MainActivity activity;

    public ProfileUpdateHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke(TitanProfileResp titanProfileResp) {
        this.activity.getSessionViewModel().applyProfile(titanProfileResp);
        return Unit.INSTANCE;
    }
}
