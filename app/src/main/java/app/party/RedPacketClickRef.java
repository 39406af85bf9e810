/*
 * Two-argument callback for red packet taps: invoke casts a Context and a ChatMessage, throws if
 * either is null, and passes the bound page and the message to the static openRedPacket.
 */
package app.party;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import pb.chat.ChatMessage;
import kotlin.Unit;
import app.party.FunctionReferenceImpl;

public final class RedPacketClickRef extends FunctionReferenceImpl implements Function2 {
   public RedPacketClickRef(Object receiver) {
      super(2, receiver, PartyMsgListPage.class, "onRedPacketClick", "onRedPacketClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Context context = (Context)first;
      ChatMessage message = (ChatMessage)second;
      Intrinsics.checkNotNullParameter(context, "p0");
      Intrinsics.checkNotNullParameter(message, "p1");
      // The context is checked, but only the message reaches openRedPacket.
      PartyMsgListPage.openRedPacket((PartyMsgListPage)this.receiver, message);
      return Unit.INSTANCE;
   }
}
