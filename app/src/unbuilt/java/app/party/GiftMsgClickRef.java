package app.party;

import ad.Function2;
import bd.Intrinsics;
import pb.user.UserInfo;
import pc.Unit;

/**
 * Bound reference to PartyMsgListPage.onGiftMsgClick.
 */
public final class GiftMsgClickRef extends bd.i_2 implements Function2 {
   public GiftMsgClickRef(Object receiver) {
      super(2, receiver, PartyMsgListPage.class, "onGiftMsgClick", "onGiftMsgClick(Lpb/user/UserInfo;Z)V");
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The second argument is unboxed, so it must be a non-null Boolean. Its value is never used,
      // and openPartyGift gets only the UserInfo.
      UserInfo info = (UserInfo)first;
      ((Boolean)second).booleanValue();
      Intrinsics.f(info, "p0");
      PartyMsgListPage.openPartyGift((PartyMsgListPage)this.b, info);
      return Unit.INSTANCE;
   }
}
