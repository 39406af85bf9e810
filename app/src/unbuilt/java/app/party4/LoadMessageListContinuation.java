/*
 * Holds the suspended state of PartyRepo's loadMessageList call: its saved locals, the latest
 * result and the resume label. The annotation names that method and its source, and the class
 * re-enters the method through the repo kept in repo.
 */
package app.party4;

import continuations.CallMessageContinuation;
import continuations.DebugMetadata;
import coroutines.Continuation;
import pb.group.PartyMessageFetchType;

@DebugMetadata(
	c = "pub.fury.im.data.party.PartyRepo",
	f = "PartyRepo.kt",
	l = {330, 331},
	m = "loadMessageList"
)
public final class LoadMessageListContinuation extends CallMessageContinuation {
  public long J$0;

  public long J$1;

  public boolean Z$0;

  public Object result;

  public int label;

  public PartyMessageFetchType fetchType;

  public LoadMessageListContinuation(PartyRepo repo, Continuation<? super LoadMessageListContinuation> completion) {
    super((Continuation) completion);
    this.repo = repo;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // The result is stored and the sign bit of label is set before this object goes back to
    // loadMessageList, so that call receives both when it resumes.
    this.label |= Integer.MIN_VALUE;
    PartyRepo instance = PartyRepo.instance;
    return this.repo.loadMessageList(0, 0, this, (Continuation) null, false);
  }

  public final PartyRepo repo;
}
