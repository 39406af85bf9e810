/*
 * LiveData Observer that forwards every emitted value to a wrapped Kotlin function. The caseIndex
 * chosen at construction selects a switch branch, but every branch, including default, ends the
 * same way: it null-checks callback and calls it with the emitted value. Branches differ only in
 * which static field of a page or fragment class they read first. Both fields are final, so
 * nothing changes between emissions.
 */
package app.assistant;

import androidx.lifecycle.Observer;
import app.chat3.BaseChatFragment;
import velralor.VelraLorHistoryFragment;
import velralor.ConsumeLogFragment;
import app.gift.panel.PartyGiftModal;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import launcher.MainTabFragment;
import app.login2.ProfileFragment;
import match.quickbutton.QuickMatchFragment;
import ui.mine.MinePage;
import app.profile.edit.BasicProfileEditPage;
import app.recommend.UsersRecommendFragment;
import app.chat.sender.MessageListFragment;
import app.session.SessionPage;
import app.voicecall.UsersVoiceCallFragment;

/**
 * Raw Observer, so onChanged receives untyped values and callback must accept whatever the
 * observed LiveData emits.
 */
public final class LiveDataCallbackObserver implements Observer {

    /**
     * Function that receives each emitted value; it may be null at construction, but onChanged
     * then throws on the first emission.
     */
    public final Function1 callback;
    /**
     * Selects a branch in onChanged; 0 to 19 hit named cases, and any other value, negative
     * included, falls to default.
     */
    public final int caseIndex; // 判定使用的索引

    public LiveDataCallbackObserver(int index, Function1 function1) {
        this.caseIndex = index;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object object) {
        Function1 function1 = this.callback;
        // Example: with caseIndex 7 the branch reads MainTabFragment.delegatedProperties, then
        // invokes callback with the value; with caseIndex 42 the default branch reads
        // MessageListFragment.initialValue and invokes callback the same way.
        switch (caseIndex) {
            case 0:
                int i2 = SayHiReplyEditPage2.CLASS_ID;
                // Throws if callback is null, naming the parameter "$tmp0"; the check runs on each
                // emission, not once.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 1:
                int code1 = PartyGiftModal.UNUSED_FLAG;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 2:
                int code2 = VelraLorHistoryFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 3:
                int code3 = ConsumeLogFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 4:
                int code = UsersRecommendFragment.ZERO;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 5:
                int code5 = UsersVoiceCallFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 6:
                int code4 = MinePage.ZERO_CODE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 7:
                KProperty<Object>[] kPropertyArr = MainTabFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 8:
                int code6 = ProfileFragment.BASE_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 9:
                int code8 = QuickMatchFragment.PLACEHOLDER_FLAG;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 10:
                // Cases 10 to 12 read the same field, as do 15 to 17, so within each group the
                // branches behave identically.
                int code10 = BasicProfileEditPage.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 11:
                int code11 = BasicProfileEditPage.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 12:
                int code12 = BasicProfileEditPage.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 13:
                int code13 = SessionPage.ZERO;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 14:
                // Cases 14, 18 and 19 read no static field and go straight to the null check and
                // the call.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 15:
                int code14 = BaseChatFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 16:
                int code15 = BaseChatFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 17:
                int code16 = BaseChatFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 18:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            case 19:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
            default:
                // Reached for any caseIndex outside 0 to 19.
                int code18 = MessageListFragment.initialValue;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(object);
                break;
        }
    }
}
