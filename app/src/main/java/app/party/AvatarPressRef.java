/*
 * Wraps a page's avatar-press handler as a two-argument function, so the message list can call it
 * without holding the page: invoke casts a Context and a UserInfo, checks that both are non-null
 * and calls onAvatarPressed on the bound page.
 */
package app.party;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import pb.user.UserInfo;
import kotlin.Unit;
import app.party.FunctionReferenceImpl;

public final class AvatarPressRef extends FunctionReferenceImpl implements Function2 {
   public AvatarPressRef(PartyMsgListPage page) {
      super(2, page, PartyMsgListPage.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/user/UserInfo;)V");
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Context context = (Context)first;
      UserInfo info = (UserInfo)second;
      Intrinsics.checkNotNullParameter(context, "p0");
      Intrinsics.checkNotNullParameter(info, "p1");
      ((PartyMsgListPage)this.receiver).onAvatarPressed(context, info);
      return Unit.INSTANCE;
   }
}
