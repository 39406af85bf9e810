/*
 * Long-press callback that casts its arguments to a View and a ChatMessage and throws on null.
 * Unlike the other callbacks it returns the boxed boolean from the page's onMessageLongPressed
 * instead of Unit, so the caller receives the page's answer.
 */
package app.party;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import pb.chat.ChatMessage;
import app.party.FunctionReferenceImpl;

public final class MessageLongPressRef extends FunctionReferenceImpl implements Function2 {
   public MessageLongPressRef(Object receiver) {
      super(2, receiver, PartyMsgListPage.class, "onMessageLongPressed", "onMessageLongPressed(Landroid/view/View;Lpb/chat/ChatMessage;)Z");
   }

   @Override
   public final Object invoke(Object first, Object second) {
      View view = (View)first;
      ChatMessage message = (ChatMessage)second;
      Intrinsics.checkNotNullParameter(view, "p0");
      Intrinsics.checkNotNullParameter(message, "p1");
      return ((PartyMsgListPage)this.receiver).onMessageLongPressed(view, message);
   }
}
