/*
 * Receives the location result for a say-hi tap. It launches a LocationReportJob on the member
 * list page, carrying the context, that location and the member the tap was for.
 */
package app.party2;

import android.content.Context;
import android.location.Location;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import scope.task.CoroutineScopes;

public final class LocationReceiver extends Lambda<Unit> implements Function1<Location, Unit> {
    public final PartyMemberListFragment fragment;
    public final UserInfo userInfo;
    public final Context context;

    public LocationReceiver(PartyMemberListFragment partyMemberListFragment, UserInfo userInfo, Context context) {
        super(1);
        this.fragment = partyMemberListFragment;
        this.userInfo = userInfo;
        this.context = context;
    }

    @Override
    public final Unit invoke(Location location) {
        Location currentLocation = location;
        PartyMemberListFragment partyMemberListFragment = this.fragment;
        // The location goes on unchecked, exactly as the location request delivered it. The job
        // starts with zero delay in the page's scope.
        CoroutineScopes.Companion.launchWithDelay(partyMemberListFragment, 0L, new LocationReportJob(this.context, currentLocation, this.userInfo, partyMemberListFragment, null), 7);
        return Unit.INSTANCE;
    }
}
