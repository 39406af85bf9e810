package app.party;

import android.view.View;

import ad.Function2;
import bd.Intrinsics;
import pb.chat.ChatMessage;

/**
 * Bound reference to PartyMsgListPage.onMessageLongPressed.
 */
public final class MessageLongPressRef extends bd.i_2 implements Function2 {
   public MessageLongPressRef(Object receiver) {
      super(2, receiver, PartyMsgListPage.class, "onMessageLongPressed", "onMessageLongPressed(Landroid/view/View;Lpb/chat/ChatMessage;)Z");
   }

   @Override
   public final Object invoke(Object first, Object second) {
      View view = (View)first;
      ChatMessage message = (ChatMessage)second;
      Intrinsics.f(view, "p0");
      Intrinsics.f(message, "p1");
      // Unlike the other refs, this returns the page's boolean result unchanged instead of Unit.
      return ((PartyMsgListPage)this.b).onMessageLongPressed(view, message);
   }
}
