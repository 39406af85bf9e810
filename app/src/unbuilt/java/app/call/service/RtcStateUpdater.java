/*
 * Returns a copy of an RtcState whose record is replaced by one for targetState, while the other
 * fields stay as they were.
 */
package app.call.service;

import af.RtcState;
import af.RtcStateRecord;

import bd.Intrinsics;
import bd.Lambda;

import ad.Function1;

public final class RtcStateUpdater extends Lambda implements Function1 {
  public final int targetState;

  public RtcStateUpdater(int i) {
    super(1);
    this.targetState = i;
  }

  @Override
  public final Object invoke(Object o) {
    RtcState state = (RtcState) o;
    Intrinsics.f(state, "$this$updateRtcState");
    // enteredAt is set to the current time only when targetState is 3 and the old record's
    // enteredAt is 0; for example, a move to 2 stores 0.
    return RtcState.copy$default(
            state,
            null,
            new RtcStateRecord(
                    this.targetState,
                    this.targetState == 3
                            && state.record.enteredAt == 0
                            ? System.currentTimeMillis() : 0), null, null,
            13
    );
  }
}
