/*
 * Bound function reference that passes a protobuf UserInfo to onNameCardClick on the captured
 * page, reached through its MessageListFragment type, and returns Unit.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.chat.sender.MessageListFragment;
import pb.user.UserInfo;

public final class NameCardClickFunction extends FunctionReferenceImpl implements Function1 {
    public NameCardClickFunction(ChatMsgListPage chatMsgListPage) {
        super(1, chatMsgListPage, ChatMsgListPage.class, "onNameCardClick", "onNameCardClick(Lpb/user/UserInfo;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        UserInfo p0 = (UserInfo) o;
        // A null user throws here, so the page only receives non-null users.
        Intrinsics.checkNotNullParameter(p0, "p0");
        MessageListFragment page = (ChatMsgListPage) this.receiver;
        page.onNameCardClick(p0);
        return Unit.INSTANCE;
    }
}
