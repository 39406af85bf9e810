/*
 * Carries a suspended enterParty call on the owning PartySessionVM between resumptions: each
 * resume records the result, flags the label and calls enterParty again with this object as its
 * continuation.
 */
package app.party;

import pub.fury.im.data.party.PartyInfo;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.features.party.PartySessionVM", f = "PartySessionVM.kt", l = 70, m = "init")
public final class InitContinuation extends ContinuationImpl {
    public PartySessionVM viewModel;
    public LifecycleOwner liveData;
    public PartyInfo party;
    public Object result;
    public int label;
    public final PartySessionVM owner;

    public InitContinuation(PartySessionVM partySessionVM, Continuation<? super InitContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = partySessionVM;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label lets enterParty tell that it is being resumed through this
        // continuation rather than started fresh.
        this.label |= 0x80000000;
        return this.owner.enterParty(null, null, 0L, this);
    }
}
