/*
 * Reacts to an error message. Any non-null string shows a reload toast and asks the user view
 * model to reload; null does nothing.
 */
package app.userdetail;

import app.permission.AppUiUtils;
import cn.jalvatra.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageHandler extends Lambda implements Function1 {
    public final UserDetailFragment userPage;

    @Override
    public final Object invoke(Object obj) {
        if (((String) obj) != null) {
            UserDetailFragment fragment = this.userPage;
            AppUiUtils.showToastFromResource(fragment.getContext(), R.string.error_loading_reload);
            // The reload runs each time a non-null message arrives, so repeated errors lead to
            // repeated reloads.
            fragment.getUserViewModel().reload();
        }
        return Unit.INSTANCE;
    }

    public ErrorMessageHandler(UserDetailFragment userDetailFragment) {
        super(1);
        this.userPage = userDetailFragment;
    }
}
