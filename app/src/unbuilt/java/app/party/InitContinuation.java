package app.party;

import pub.fury.im.data.party.PartyInfo;

@uc.e_2(c = "cn.jalvatra.android.features.party.PartySessionVM", f = "PartySessionVM.kt", l = 70, m = "init")
public final class InitContinuation extends uc.c_2 {
    public PartySessionVM viewModel;
    public androidx.lifecycle.t_2 liveData;
    public PartyInfo party;
    public Object result;
    public int label;
    public final PartySessionVM owner;

    public InitContinuation(PartySessionVM partySessionVM, sc.d_2<? super InitContinuation> continuation) {
        super((sc.d_2) continuation);
        this.owner = partySessionVM;
    }

    /**
     * Saves the resumed result, sets the sign bit of label, and re-enters enterParty with this
     * object as its last argument.
     */
    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.enterParty(null, null, 0L, this);
    }
}
