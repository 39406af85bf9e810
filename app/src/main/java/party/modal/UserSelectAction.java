/*
 * A deferred action that holds one tapped member. Invoking it passes that UserInfo to the list
 * dialog's publishResult.
 */
package party.modal;

import kotlin.jvm.internal.Lambda;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UserSelectAction extends Lambda implements Function0 {
    public final PartyUserListDialog dialog;
    public final UserInfo selectedUser;

    public UserSelectAction(PartyUserListDialog dialog, UserInfo userInfo) {
        super(0);
        this.dialog = dialog;
        this.selectedUser = userInfo;
    }

    /**
     * Returns Unit, as Function0 requires.
     */
    @Override
    public final Object invoke() {
        dialog.publishResult(this.selectedUser);
        return Unit.INSTANCE;
    }
}
