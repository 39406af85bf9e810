/*
 * One-argument function reference that forwards a UserInfo to onNameCardClick of the
 * ChatSessionListPage it was built with, returning Unit.
 */
package chat.session;

import chatpage.BaseChatPage;
import pb.user.UserInfo;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Bound reference to ChatSessionPage.onNameCardClick.
public final class NameCardClickAdapter extends FunctionReferenceImpl implements Function1 {

    @Override
    public final Object invoke(Object o) {
        // A non-UserInfo argument fails this cast with ClassCastException before the page is
        // called.
        UserInfo userInfo = (UserInfo) o;
        BaseChatPage page = (ChatSessionListPage) this.receiver;
        int i = ChatSessionListPage.ZERO;
        page.onNameCardClick(userInfo);
        return Unit.INSTANCE;
    }

    public NameCardClickAdapter(ChatSessionListPage page) {
        super(1, page, ChatSessionListPage.class, "onNameCardClick", "onNameCardClick(Lpb/user/UserInfo;)V", 0);
    }
}
