package app.party;

import core.AppGlobals;
import pub.fury.im.data.party.PartyInfo;

public final class PartyJoinObserver extends bd.l_2 implements ad.l_2 {
    public final PartySessionVM viewModel;
    public final PartyInfo party;

    public PartyJoinObserver(PartySessionVM partySessionVM, PartyInfo partyInfo) {
        super(1);
        this.viewModel = partySessionVM;
        this.party = partyInfo;
    }

    @Override
    public final Object m(Object value) {
        Long time = (Long) value;
        bd.k_2.e(time, "it");
        // Only a positive time starts PartyJoinTask for the captured party, in the view model's
        // scope. Zero and negative values are ignored.
        if (time > 0L) {
            PartySessionVM partySessionVM = this.viewModel;
            partySessionVM.getClass();
            bb.a_2.j(AppGlobals.scopeOf(partySessionVM), null, new PartyJoinTask(this.party, null), 3);
        }
        return pc.m_2.a;
    }
}
