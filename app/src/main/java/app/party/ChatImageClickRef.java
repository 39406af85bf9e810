/*
 * Binds a PartyMsgListPage to a two-argument callback for image taps: invoke casts the arguments
 * to Context and ChatMessage, throws if either is null, then calls the page's onChatImageClick and
 * returns Unit.
 */
package app.party;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import pb.chat.ChatMessage;
import kotlin.Unit;
import app.party.FunctionReferenceImpl;

public final class ChatImageClickRef extends FunctionReferenceImpl implements Function2 {
   public ChatImageClickRef(PartyMsgListPage page) {
      super(2, page, PartyMsgListPage.class, "onChatImageClick", "onChatImageClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // An argument of the wrong type fails with ClassCastException at these casts.
      Context context = (Context)first;
      ChatMessage message = (ChatMessage)second;
      Intrinsics.checkNotNullParameter(context, "p0");
      Intrinsics.checkNotNullParameter(message, "p1");
      ((PartyMsgListPage)this.receiver).onChatImageClick(context, message);
      return Unit.INSTANCE;
   }
}
