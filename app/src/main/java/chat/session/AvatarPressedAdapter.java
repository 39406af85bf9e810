/*
 * Bound reference that forwards two arguments to onAvatarPressed on the ChatSessionListPage given
 * at construction. invoke casts the first argument to Context and the second to UserInfo. A null
 * in either argument throws before the page is called. The return value is always Unit.
 */
package chat.session;

import android.content.Context;

import pb.user.UserInfo;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AvatarPressedAdapter extends FunctionReferenceImpl implements Function2 {
    public AvatarPressedAdapter(ChatSessionListPage chatSessionPage) {
        super(2, chatSessionPage, ChatSessionListPage.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/user/UserInfo;)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Context context = (Context) first;
        UserInfo userInfo = (UserInfo) second;
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(userInfo, "p1");
        ((ChatSessionListPage) receiver).onAvatarPressed(context, userInfo);
        return Unit.INSTANCE;
    }
}
