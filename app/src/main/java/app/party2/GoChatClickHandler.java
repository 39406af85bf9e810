/*
 * Handles the go-chat button on a member row. It launches a ChatOpener for the tapped user in the
 * member list page's scope, so opening the chat runs as a task tied to that page.
 */
package app.party2;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import scope.task.CoroutineScopes;

public final class GoChatClickHandler extends Lambda<Unit> implements Function1<UserInfo, Unit> {
    public final PartyMemberListFragment fragment;

    public GoChatClickHandler(PartyMemberListFragment partyMemberListFragment) {
        super(1);
        this.fragment = partyMemberListFragment;
    }

    @Override
    public final Unit invoke(UserInfo userInfo) {
        UserInfo info = userInfo;
        // Throws on a null user before anything is launched.
        Intrinsics.checkNotNullParameter(info, "$this$null");
        CoroutineScopes.Companion.launch(this.fragment, new ChatOpener(info));
        return Unit.INSTANCE;
    }
}
