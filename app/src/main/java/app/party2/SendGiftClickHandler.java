/*
 * Handles the send-gift button by handing the tapped member to the fragment that hosts the member
 * list. This only happens when that parent is a PartyMemberListController2, through its
 * publishResult.
 */
package app.party2;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseWindowFragment;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendGiftClickHandler extends Lambda<Unit> implements Function1<UserInfo, Unit> {
    public final PartyMemberListFragment fragment;

    public SendGiftClickHandler(PartyMemberListFragment partyMemberListFragment) {
        super(1);
        this.fragment = partyMemberListFragment;
    }

    @Override
    public final Unit invoke(UserInfo userInfo) {
        UserInfo info = userInfo;
        Intrinsics.checkNotNullParameter(info, "$this$null");
        // v is the parent taken in onAttach, and it is null before the first attach.
        Fragment parent = this.fragment.v;
        BaseWindowFragment target;
        if (parent instanceof PartyMemberListController2) {
            target = (PartyMemberListController2) parent;
        } else {
            target = null;
        }
        // With any other parent, or none, the tap is dropped without notice.
        if (target != null) {
            target.publishResult(info);
        }
        return Unit.INSTANCE;
    }
}
