/*
 * Forwards a party push notice to the view model's pushNoticeLiveData only when the notice's party
 * id matches the view model's; null notices and notices for other parties are dropped.
 */
package app.party;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pb.group.PartyPushNoticeResponse;
import kotlin.Unit;

public final class PartyNoticeHandler extends Lambda implements Function1 {
   public final PartySessionVM this$0;

   @Override
   public final Object invoke(Object o) {
      PartyPushNoticeResponse response = (PartyPushNoticeResponse)o;
      if (response != null) {
         long partyId = response.getPartyId();
         PartySessionVM vm = this.this$0;
         if (partyId == vm.partyId) {
            // postValue delivers the value on the main thread, so this may run on any thread.
            vm.pushNoticeLiveData.postValue(response);
         }
      }

      return Unit.INSTANCE;
   }

   public PartyNoticeHandler(PartySessionVM viewModel) {
      super(1);
      this.this$0 = viewModel;
   }
}
