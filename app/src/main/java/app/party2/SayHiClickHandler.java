/*
 * Handles the say-hi button. It asks EasyLocation for the current location, and when the result
 * arrives, LocationReceiver launches the report job for the tapped member. The context and page
 * given at construction are used by both the request and the job.
 */
package app.party2;

import android.content.Context;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import location.EasyLocation;
import kotlin.Lazy;

public final class SayHiClickHandler extends Lambda<Unit> implements Function1<UserInfo, Unit> {
    public final Context context;
    public final PartyMemberListFragment fragment;

    public SayHiClickHandler(Context context, PartyMemberListFragment partyMemberListFragment) {
        super(1);
        this.context = context;
        this.fragment = partyMemberListFragment;
    }

    @Override
    public final Unit invoke(UserInfo userInfo) {
        UserInfo info = userInfo;
        Intrinsics.checkNotNullParameter(info, "$this$null");
        Lazy lazyInstance = EasyLocation.lazyInstance;
        PartyMemberListFragment partyMemberListFragment = this.fragment;
        Context context = this.context;
        // The empty string and 60 go to EasyLocation as they stand. The result comes back through
        // LocationReceiver, not as this call's return value.
        EasyLocation.getLocation(context, "", new LocationReceiver(partyMemberListFragment, info, context), 60);
        return Unit.INSTANCE;
    }
}
