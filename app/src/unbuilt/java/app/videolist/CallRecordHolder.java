/*
 * Observer that forwards each observed value to a Kotlin one-argument callback. The index given at
 * construction selects a branch of the switch in c, and every branch ends the same way: it checks
 * that the callback is not null and calls it with the value. The branches differ only in which
 * page class's static int field they read first, and cases 5, 6 and 7 read none.
 */
package app.videolist;

import androidx.lifecycle.Observer;

import app.call.ui2.TTCallUI;
import app.launcher.HomePage;
import app.match.video.VideoMatchFragment;
import app.notice3.NoticeListFragment;
import app.rallalia.RallaLiaFragment;
import app.party.PartySessionPage;
import app.party2.PartyMemberListFragment;
import app.profile.ui.ProfileEditPage;
import app.profile.ui.PropertyListFragment;
import app.profile.ui.UserPageFragment;
import app.profit.IntegralFragment;
import app.profit.IntegralFragment2;
import app.profit.ProfitFragment;
import app.profit.ProfitPage;
import app.profit.WithdrawRecordFragment;
import chat.session.ChatSessionPage2;
import lorsafen.LorsaFenPage;

import runtime.Intrinsics;

import functions.Function1;

public final class CallRecordHolder implements Observer {
    /**
     * Fixed for the life of the object. Values 0 to 28 have their own case, and any other value,
     * whether negative or larger, goes to the default.
     */
    public final int index;
    /**
     * The callback is not checked at construction, so a null callback fails only when a value
     * arrives.
     */
    public final Function1 callback;

    @Override
    public final void c(Object obj) {
        // Index to class read: 0 VideoListFragment, 1 HomePage, 2 VideoMatchFragment, 3
        // LorsaFenPage, 4 PartySessionPage, 8 PartyMemberListFragment, 9 PropertyListFragment, 10
        // and 11 UserPageFragment, 12 to 16 ProfileEditPage, 17 IntegralFragment, 18 and 19
        // IntegralFragment2, 20 ProfitPage, 21 ProfitFragment, 22 WithdrawRecordFragment, 23 to 26
        // ChatSessionPage2, 27 TTCallUI, 28 NoticeListFragment, and anything else
        // RallaLiaFragment.
        int index = this.index;
        Function1 callback = this.callback;
        switch (index) {
            case 0: {
                int flag = VideoListFragment.ZERO;
                // Throws with the name "$tmp0" when the callback is null, so the value is never
                // delivered in that case.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The observed value, which may be null, is passed through unconverted, and the
                // callback's result is discarded.
                callback.invoke(obj);
                return;
            }
            case 1: {
                int flag = HomePage.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                int flag = VideoMatchFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                int flag = LorsaFenPage.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 4: {
                int flag = PartySessionPage.ZERO_PLACEHOLDER;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 5: {
                // Cases 5 to 7 skip the static read and go straight to the check and the call.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 8: {
                int flag = PartyMemberListFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 9: {
                int flag = PropertyListFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 10: {
                int flag = UserPageFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 11: {
                // Index 11 reads the same field as index 10, so the two indexes behave
                // identically.
                int flag = UserPageFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 12: {
                int flag = ProfileEditPage.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 13: {
                // Indexes 12 through 16 all read ProfileEditPage.DEFAULT_INDEX and then forward
                // the value the same way.
                int flag = ProfileEditPage.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 14: {
                int flag = ProfileEditPage.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 15: {
                int flag = ProfileEditPage.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 16: {
                int flag = ProfileEditPage.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 17: {
                int flag = IntegralFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 18: {
                int flag = IntegralFragment2.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 19: {
                // Index 19 repeats index 18's read of IntegralFragment2.DEFAULT_FLAG.
                int flag = IntegralFragment2.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 20: {
                int flag = ProfitPage.ZERO;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 21: {
                int flag = ProfitFragment.initialStatus;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 22: {
                int flag = WithdrawRecordFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 23: {
                int flag = ChatSessionPage2.ZERO;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 24: {
                // Indexes 23 through 26 all read ChatSessionPage2.ZERO before forwarding.
                int flag = ChatSessionPage2.ZERO;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 25: {
                int flag = ChatSessionPage2.ZERO;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 26: {
                int flag = ChatSessionPage2.ZERO;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 27: {
                int flag = TTCallUI.ZERO;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 28: {
                int flag = NoticeListFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            default: {
                // For example, an index of 40 or -1 lands here: c(v) reads
                // RallaLiaFragment.DEFAULT_PAGE and then calls the callback with v.
                int flag = RallaLiaFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }

    public CallRecordHolder(int i, Function1 function1) {
        // Both values are stored as given, with no check on the index or the callback.
        this.index = i;
        this.callback = function1;
    }
}
