package app.party;

import android.util.Log;

import app.party4.PartyRepo;
import pub.fury.im.data.party.PartyInfo;

public final class PartyChangeHandler extends bd.l_2 implements ad.l_2 {
    public final PartySessionVM viewModel;

    public PartyChangeHandler(PartySessionVM partySessionVM) {
        super(1);
        this.viewModel = partySessionVM;
    }

    @Override
    public final Object m(Object value) {
        PartyInfo partyInfo = (PartyInfo) value;
        PartySessionVM partySessionVM = this.viewModel;
        PartyInfo current = partySessionVM.partyInfo;
        // The view model must already hold a party. Otherwise this throws before anything is
        // posted.
        if (current == null) {
            bd.k_2.m("party");
            throw null;
        }
        // A null update keeps the stored party. It still reaches the live data below unless the
        // comparison with the current party matches.
        if (partyInfo != null) {
            partySessionVM.partyInfo = partyInfo;
        }
        if (!bd.k_2.a(current, partyInfo)) {
            partySessionVM.partyInfoLiveData.j(partyInfo);
            if (partyInfo != null) {
                if (com.google.gson.internal.g_2.a) {
                    String text = "on party change. " + partyInfo.getDisplayId() + ":" + partyInfo.getPartyId() + ":" + partyInfo.getChannel();
                    if (text != null) {
                        Log.v("PartySessionVM/P", text.toString());
                    }
                }
                // The repo is told of every changed non-null party, with its id and channel.
                PartyRepo.instance.onPushCommand(partyInfo.getPartyId(), partyInfo.getChannel());
            }
        }
        return pc.m_2.a;
    }
}
