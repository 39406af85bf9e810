package app.party;

import android.content.Context;

import ad.Function2;
import bd.Intrinsics;
import pb.chat.ChatMessage;
import pc.Unit;

/**
 * Bound reference to PartyMsgListPage.onChatImageClick.
 */
public final class ChatImageClickRef extends bd.i_2 implements Function2 {
   public ChatImageClickRef(PartyMsgListPage page) {
      super(2, page, PartyMsgListPage.class, "onChatImageClick", "onChatImageClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Context context = (Context)first;
      ChatMessage message = (ChatMessage)second;
      Intrinsics.f(context, "p0");
      Intrinsics.f(message, "p1");
      ((PartyMsgListPage)this.b).onChatImageClick(context, message);
      return Unit.INSTANCE;
   }
}
