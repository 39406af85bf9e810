/*
 * A Kotlin function object that copies received UserProps into the session view model's userProps
 * LiveData. A null value leaves the current props in place.
 */
package app.notice2;

import cn.jalvatra.android.MainActivity;
import cn.jalvatra.android.api.user.UserProps;

import app.me.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserPropsUpdater extends Lambda<Unit> implements Function1<UserProps, Unit> {
    public final MainActivity activity;

    public UserPropsUpdater(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke(UserProps userProps) {
        UserProps userProps2 = userProps;
        UserViewModel sessionViewModel = this.activity.getSessionViewModel();
        if (userProps2 != null) {
            // setValue updates synchronously and so must run on the main thread.
            sessionViewModel.userProps.setValue(userProps2);
        } else {
            sessionViewModel.getClass();
        }
        return Unit.INSTANCE;
    }
}
