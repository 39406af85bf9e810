/*
 * Holds the suspended state of GrabRedPacketModal.getDetail so that call can resume after it
 * suspends.
 */
package redpacket;

import continuations.Continuation;

import coroutines.CallMessageContinuation;
import coroutines.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.features.party.redpacket.GrabRedPacketModal", f = "GrabRedPacketModal.kt", l = {81}, m = "getDetail")
public final class GrabDetailContinuation extends CallMessageContinuation {
    public GrabRedPacketModal fragment;
    public Object result;
    // The modal the suspended call was made on; invokeSuspend passes it back in.
    public final GrabRedPacketModal $fragment;
    public int label;

    public GrabDetailContinuation(GrabRedPacketModal fragment, Continuation<? super GrabDetailContinuation> continuation) {
        super((Continuation) continuation);
        this.$fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under Kotlin's suspend convention, setting the sign bit of label marks a resumption;
        // getDetail$suspendImpl is then re-entered with the saved modal, 0 and this object.
        this.label |= Integer.MIN_VALUE;
        return GrabRedPacketModal.getDetail$suspendImpl(this.$fragment, 0L, this);
    }
}
