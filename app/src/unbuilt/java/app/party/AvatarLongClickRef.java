package app.party;

import android.view.View;

import ad.Function2;
import bd.Intrinsics;
import pb.chat.ChatMessage;
import pc.Unit;

/**
 * Bound reference to PartyMsgListPage.onAvatarLongClick.
 */
public final class AvatarLongClickRef extends bd.i_2 implements Function2 {
   public AvatarLongClickRef(Object receiver) {
      super(2, receiver, PartyMsgListPage.class, "onAvatarLongClick", "onAvatarLongClick(Landroid/view/View;Lpb/chat/ChatMessage;)V");
   }

   @Override
   public final Object invoke(Object first, Object second) {
      View view = (View)first;
      ChatMessage message = (ChatMessage)second;
      Intrinsics.f(view, "p0");
      Intrinsics.f(message, "p1");
      // Opens the message menu anchored at the long-pressed view.
      PartyMsgListPage.showMessageMenu((PartyMsgListPage)this.b, view, message);
      return Unit.INSTANCE;
   }
}
