/*
 * Handles a tap on a member's avatar. Unless ConfigManager.isExtraFlagOne() is true, it launches a
 * ShowUserInfoJob for the tapped user in the member list page's scope.
 */
package app.party2;

import cn.jalvatra.android.api.user.UserInfo;

import app.config.ConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import scope.task.CoroutineScopes;

public final class AvatarClickHandler extends Lambda<Unit> implements Function1<UserInfo, Unit> {
    public final PartyMemberListFragment fragment;

    public AvatarClickHandler(PartyMemberListFragment partyMemberListFragment) {
        super(1);
        this.fragment = partyMemberListFragment;
    }

    @Override
    public final Unit invoke(UserInfo userInfo) {
        UserInfo info = userInfo;
        Intrinsics.checkNotNullParameter(info, "$this$null");
        ConfigManager.INSTANCE.getClass();
        // When the flag is on, the tap does nothing and still returns Unit.
        if (!ConfigManager.isExtraFlagOne()) {
            PartyMemberListFragment partyMemberListFragment = this.fragment;
            // Zero delay, so the info job is queued at once rather than after a pause.
            CoroutineScopes.Companion.launchWithDelay(partyMemberListFragment, 0L, new ShowUserInfoJob(partyMemberListFragment, info, null), 7);
        }
        return Unit.INSTANCE;
    }
}
