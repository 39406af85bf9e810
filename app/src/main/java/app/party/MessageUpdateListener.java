/*
 * Refreshes the page shown by PartySessionVM when a single stored message changes: if the message
 * id lies within the current page range, the page is fetched again from the repository over that
 * same range and dispatched.
 */
package app.party;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.party4.PMsgPage;
import app.party4.PartyRepo;
import pb.chat.ChatMessage;
import kotlin.Unit;

public final class MessageUpdateListener extends Lambda implements Function1 {
   public final PartySessionVM this$0;

   public MessageUpdateListener(PartySessionVM viewModel) {
      super(1);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      ChatMessage message = (ChatMessage)o;
      // A null message, or a view model with no page yet, ends the call with no effect.
      if (message != null) {
         PartySessionVM vm = this.this$0;
         PMsgPage pageInfo = vm.pageInfo;
         if (pageInfo != null) {
            long messageId = message.getMessageId();
            // Reload the shown page only when the updated message belongs to it
            if (pageInfo.range.contains(messageId)) {
               // The party id is taken from the message, not from the view model.
               long partyId = message.getPartyId();
               PMsgPage current = vm.pageInfo;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("pageInfo");
                  throw null;
               }

               vm.dispatchPageInfo(PartyRepo.filterMessages(partyId, current.range));
            }
         }
      }

      return Unit.INSTANCE;
   }
}
