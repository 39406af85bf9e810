/*
 * Holds the suspended state of PartyRepo's sendMessageAsync call: the resume label and the latest
 * result.
 */
package app.party4;

import continuations.CallMessageContinuation;
import continuations.DebugMetadata;
import coroutines.Continuation;

@DebugMetadata(
		c = "pub.fury.im.data.party.PartyRepo",
		f = "PartyRepo.kt",
		l = {260},
		m = "sendMessageAsync"
)
public final class SendMessageContinuation extends CallMessageContinuation {
  public int label;
  
  public Object result;

  public SendMessageContinuation(PartyRepo repo, Continuation<? super SendMessageContinuation> continuation) {
    super((Continuation) continuation);
    this.repo= repo;
  }
  
  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // The result is stored and the sign bit of label is set before this object goes back to
    // sendMessageAsync, which receives both when it resumes.
    this.label |= Integer.MIN_VALUE;
    return repo.sendMessageAsync(0, this, (Continuation) null);
  }
  
  public final PartyRepo repo;
}
