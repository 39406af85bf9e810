package app.party;

import android.content.Context;

import ad.Function2;
import bd.Intrinsics;
import pb.user.UserInfo;
import pc.Unit;

/**
 * Bound reference to PartyMsgListPage.onAvatarPressed.
 */
public final class AvatarPressRef extends bd.i_2 implements Function2 {
   public AvatarPressRef(PartyMsgListPage page) {
      super(2, page, PartyMsgListPage.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/user/UserInfo;)V");
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Context context = (Context)first;
      UserInfo info = (UserInfo)second;
      Intrinsics.f(context, "p0");
      Intrinsics.f(info, "p1");
      ((PartyMsgListPage)this.b).onAvatarPressed(context, info);
      return Unit.INSTANCE;
   }
}
