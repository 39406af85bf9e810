/*
 * Forwards a tap on a member row to whatever callback the host has stored in the fragment's
 * onItemClick field.
 */
package app.party2;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda<Unit> implements Function1<UserInfo, Unit> {
    public final PartyMemberListFragment fragment;

    public ItemClickHandler(PartyMemberListFragment partyMemberListFragment) {
        super(1);
        this.fragment = partyMemberListFragment;
    }

    @Override
    public final Unit invoke(UserInfo userInfo) {
        UserInfo info = userInfo;
        Intrinsics.checkNotNullParameter(info, "$this$null");
        // The field is read at tap time, so a callback set or cleared after the controller was
        // built still applies. With none set, the tap is dropped.
        Function1<? super UserInfo, Unit> function1 = this.fragment.onItemClick;
        if (function1 != null) {
            function1.invoke(info);
        }
        return Unit.INSTANCE;
    }
}
