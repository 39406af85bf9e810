/*
 * Forwards a gift-message click to PartyMsgListPage.onGiftMsgClick for the bound page. The
 * reference describes a UserInfo and a boolean, but invoke checks and passes only the UserInfo and
 * never reads the second argument.
 */
package app.party;

import pb.user.UserInfo;
import app.party.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GiftMessageClickHandler extends FunctionReferenceImpl implements Function2 {
    public GiftMessageClickHandler(PartyMsgListPage receiver) {
        super(2, receiver, PartyMsgListPage.class, "onGiftMsgClick", "onGiftMsgClick(Lpb/user/UserInfo;Z)V");
    }
    @Override
    public final Object invoke(Object o, Object o1) {
        UserInfo userInfo = (UserInfo) o;
        Intrinsics.checkNotNullParameter(userInfo, "p0");
        PartyMsgListPage.onGiftMsgClick((PartyMsgListPage) this.receiver, userInfo);
        return Unit.INSTANCE;
    }
}
