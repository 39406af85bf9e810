/*
 * Turns a gift-message tap, which carries a user and a flag, into a call to the page's static
 * openPartyGift with that user.
 */
package app.party;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import pb.user.UserInfo;
import kotlin.Unit;
import app.party.FunctionReferenceImpl;

public final class GiftMsgClickRef extends FunctionReferenceImpl implements Function2 {
   public GiftMsgClickRef(Object receiver) {
      super(2, receiver, PartyMsgListPage.class, "onGiftMsgClick", "onGiftMsgClick(Lpb/user/UserInfo;Z)V");
   }

   @Override
   public final Object invoke(Object first, Object second) {
      UserInfo info = (UserInfo)first;
      ((Boolean)second).booleanValue();
      Intrinsics.checkNotNullParameter(info, "p0");
      PartyMsgListPage.openPartyGift((PartyMsgListPage)this.receiver, info);
      return Unit.INSTANCE;
   }
}
