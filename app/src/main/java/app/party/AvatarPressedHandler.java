/*
 * Adapts PartyMsgListPage.onAvatarPressed on a bound page into a two-argument function value, so a
 * caller holding only a Function2 can send an avatar press, with its Context and UserInfo, to that
 * page.
 */
package app.party;

import android.content.Context;

import pb.user.UserInfo;
import app.party.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AvatarPressedHandler extends FunctionReferenceImpl implements Function2 {
    public AvatarPressedHandler(Object obj) {
        super(2, obj, PartyMsgListPage.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/user/UserInfo;)V");
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Context p0 = (Context) first;
        UserInfo p1 = (UserInfo) second;
        // Both arguments must be non-null; a null throws here, before the page method is reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((PartyMsgListPage) receiver).onAvatarPressed(p0, p1);
        return Unit.INSTANCE;
    }
}
