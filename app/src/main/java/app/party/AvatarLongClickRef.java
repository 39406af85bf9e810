/*
 * Adapts PartyMsgListPage's avatar long-click handler to a two-argument function: invoke casts the
 * view and chat message, rejects nulls, and forwards both with the bound page to the static
 * showMessageMenu, returning Unit.
 */
package app.party;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import pb.chat.ChatMessage;
import kotlin.Unit;
import app.party.FunctionReferenceImpl;

public final class AvatarLongClickRef extends FunctionReferenceImpl implements Function2 {
   public AvatarLongClickRef(Object receiver) {
      super(2, receiver, PartyMsgListPage.class, "onAvatarLongClick", "onAvatarLongClick(Landroid/view/View;Lpb/chat/ChatMessage;)V");
   }

   @Override
   public final Object invoke(Object first, Object second) {
      View view = (View)first;
      ChatMessage message = (ChatMessage)second;
      // A null view or message throws here, before the page is reached.
      Intrinsics.checkNotNullParameter(view, "p0");
      Intrinsics.checkNotNullParameter(message, "p1");
      PartyMsgListPage.showMessageMenu((PartyMsgListPage)this.receiver, view, message);
      return Unit.INSTANCE;
   }
}
