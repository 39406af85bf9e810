package app.party;

import android.content.Context;

import ad.Function2;
import bd.Intrinsics;
import pb.chat.ChatMessage;
import pc.Unit;

/**
 * Bound reference to PartyMsgListPage.onRedPacketClick.
 */
public final class RedPacketClickRef extends bd.i_2 implements Function2 {
   public RedPacketClickRef(Object receiver) {
      super(2, receiver, PartyMsgListPage.class, "onRedPacketClick", "onRedPacketClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Context context = (Context)first;
      ChatMessage message = (ChatMessage)second;
      Intrinsics.f(context, "p0");
      Intrinsics.f(message, "p1");
      // The context is checked but not passed on. openRedPacket receives only the page and the
      // message.
      PartyMsgListPage.openRedPacket((PartyMsgListPage)this.b, message);
      return Unit.INSTANCE;
   }
}
