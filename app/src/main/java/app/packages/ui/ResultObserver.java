/*
 * Adapts a Kotlin one-argument function to an androidx lifecycle Observer, so each emitted value
 * is handed unchanged to the stored function. The switchId chosen at construction picks one of 29
 * numbered cases or the default. Checked one by one, every branch does the same two things: it
 * throws if the function is null, then invokes the function with the value and returns. The result
 * seen by callers is therefore the same for every switchId.
 */
package app.packages.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.features.kingkong.me.packages.PackagePage;
import cn.jalvatra.android.features.party.PartyListPage;

import app.match2.HumanMatchPage;

import app.party.PartyMsgListPage;
import app.party.PartySessionPage;

import app.party3.CharmListFragment;
import app.party3.RichListFragment;

import app.party2.PartyMemberListFragment;

import app.profile.ui.OccupationPage;
import app.profile.ui.ProfileEditPage;
import app.profile.ui.UserDetailFragment;
import app.profile.ui.UserPageFragment;

import app.profile.videobg.VideoSelectPage;

import app.profit.IntegralFragment;
import app.profit.IntegralFragment2;

import app.relationship.FriendListFragment;
import app.relationship.FriendListFragment2;
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeListPage;

import app.videolist.VideoListFragment;

import app.launcher.HomePage;

import app.match.video.VideoMatchFragment;

import lorsafen.LorsaFenPage;

/**
 * The raw Observer type makes onChanged take Object, so the value's type is not checked here; any
 * cast is left to the function it is forwarded to.
 */
public final class ResultObserver implements Observer {
    /**
     * Only picks the branch in onChanged; values 0 through 28 have their own cases, and anything
     * else, negative numbers included, goes to default.
     */
    public final int switchId;
    /**
     * Not checked at construction: a null function gets past the constructor and only throws when
     * the first value arrives.
     */
    public final Function1 function;

    @Override
    public final void onChanged(Object obj) {
        // Both fields are final, so these locals equal the fields for the whole call.
        int switchId = this.switchId;
        Function1 function = this.function;
        // Example: switchId 3 runs case 3 and switchId 40 runs default; both end in
        // function.invoke(obj), so the outcome is the same.
        switch (switchId) {
            // Each case ends in return, so no branch falls through into the next.
            case 0: {
                int defaultPosition = PackagePage.DEFAULT_POSITION;
                // The "$tmp0" label names the function in the exception thrown when it is null;
                // obj itself is never checked, so a null value is passed through as it is.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The function's return value is discarded, and any exception it throws propagates
                // out of onChanged to whatever delivered the change.
                function.invoke(obj);
                return;
            }
            // Identical to case 0, including the PackagePage constant it reads.
            case 1: {
                int defaultPosition = PackagePage.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 2: {
                int zero = FriendListFragment.ZERO;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 3: {
                int emptyIndex = FriendListFragment2.EMPTY_INDEX;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 4: {
                int defaultIndex = WhoLikeMeListPage.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 5: {
                int zero = VideoListFragment.ZERO;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 6: {
                int defaultFlag = HomePage.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 7: {
                int zeroValue = HumanMatchPage.zeroValue;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 8: {
                int defaultState = VideoMatchFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 9: {
                int initialValue = LorsaFenPage.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 10: {
                int defaultIndex = PartyListPage.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 11: {
                int defaultInt = PartyMsgListPage.defaultInt;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 12: {
                int zeroPlaceholder = PartySessionPage.ZERO_PLACEHOLDER;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            // Cases 13 and 14 read no page constant first; otherwise they match every other case.
            case 13: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 15: {
                int defaultCode = PartyMemberListFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 16: {
                int initialIndex = CharmListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 17: {
                int defaultIndex = RichListFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 18: {
                int zero = UserDetailFragment.ZERO;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 19: {
                int defaultPage = UserPageFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 20: {
                int defaultFlag = OccupationPage.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 21: {
                int defaultValue = ProfileEditPage.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            // Cases 21 through 25 are identical to one another; each reads
            // ProfileEditPage.DEFAULT_VALUE and then invokes the function.
            case 22: {
                int defaultValue = ProfileEditPage.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 23: {
                int defaultValue = ProfileEditPage.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 24: {
                int defaultValue = ProfileEditPage.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 25: {
                int defaultValue = ProfileEditPage.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 26: {
                int defaultState = VideoSelectPage.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 27: {
                int zeroValue = IntegralFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            // Case 28 and default read the same IntegralFragment2 constant and take the same two
            // steps.
            case 28: {
                int defaultFlag = IntegralFragment2.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            // Reached for any switchId outside 0 to 28; an unknown id has no error path of its
            // own.
            default: {
                int defaultFlag = IntegralFragment2.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
        }
    }

    /**
     * Stores both arguments as given; switchId has no range check, so any int is accepted and
     * handled by the switch.
     */
    public ResultObserver(int switchId, Function1 function) {
        this.switchId = switchId;
        this.function = function;
    }
}
