package party.modal;

import bd.l_2;

import cn.jalvatra.android.api.user.UserInfo;

import pc.m_2;

/**
 * Run through the launcher on a member tap; it publishes the tapped user as the list dialog's
 * result.
 */
public final class UserSelectAction extends l_2 implements ad.a_2 {
    public final PartyUserListDialog dialog;
    public final UserInfo selectedUser;

    public UserSelectAction(PartyUserListDialog dialog, UserInfo userInfo) {
        super(0);
        this.dialog = dialog;
        this.selectedUser = userInfo;
    }

    @Override
    public final Object C() {
        dialog.publishResult(this.selectedUser);
        return m_2.a;
    }
}
