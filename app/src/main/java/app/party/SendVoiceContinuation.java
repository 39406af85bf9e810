/*
 * Carries the state of the suspending sendVoice call across its suspension points. Its fields hold
 * the view model, file path, duration, last result and a resume label. invokeSuspend stores the
 * incoming result and re-enters sendVoice with this object as its continuation, so execution
 * resumes where it stopped.
 */
package app.party;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "cn.jalvatra.android.features.party.PartySessionVM",
   f = "PartySessionVM.kt",
   l = {440, 452},
   m = "sendVoice"
)
public final class SendVoiceContinuation extends ContinuationImpl {
   public PartySessionVM owner;
   public String path;
   public long duration;
   public Object result;
   public int label;
   public final PartySessionVM vm;

   public SendVoiceContinuation(PartySessionVM viewModel, Continuation<? super SendVoiceContinuation> completion) {
      super((Continuation)completion);
      this.vm = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption of the suspended sendVoice
      this.label |= Integer.MIN_VALUE;
      return this.vm.sendVoice(null, null, 0L, this);
   }
}
