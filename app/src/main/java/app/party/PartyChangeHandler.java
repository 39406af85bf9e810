/*
 * Reacts to a new PartyInfo value for a PartySessionVM: keeps the stored party current,
 * republishes real changes to the view model's live data and passes the new party id and channel
 * to PartyRepo.
 */
package app.party;

import android.util.Log;

import app.party4.PartyRepo;
import pub.fury.im.data.party.PartyInfo;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PartyChangeHandler extends Lambda implements Function1 {
    public final PartySessionVM viewModel;

    public PartyChangeHandler(PartySessionVM partySessionVM) {
        super(1);
        this.viewModel = partySessionVM;
    }

    @Override
    public final Object invoke(Object value) {
        PartyInfo partyInfo = (PartyInfo) value;
        PartySessionVM partySessionVM = this.viewModel;
        PartyInfo current = partySessionVM.partyInfo;
        // The stored party must already be set; a change arriving earlier throws.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("party");
            throw null;
        }
        // A null value keeps the last known party stored, though it is still published below when
        // it differs from that party.
        if (partyInfo != null) {
            partySessionVM.partyInfo = partyInfo;
        }
        // The comparison uses the party read before the update, so an equal value publishes
        // nothing and makes no PartyRepo call.
        if (!Intrinsics.areEqual(current, partyInfo)) {
            partySessionVM.partyInfoLiveData.setValue(partyInfo);
            if (partyInfo != null) {
                if (com.google.gson.internal.g_2.a) {
                    String text = "on party change. " + partyInfo.getDisplayId() + ":" + partyInfo.getPartyId() + ":" + partyInfo.getChannel();
                    if (text != null) {
                        Log.v("PartySessionVM/P", text.toString());
                    }
                }
                PartyRepo.instance.onPushCommand(partyInfo.getPartyId(), partyInfo.getChannel());
            }
        }
        return Unit.INSTANCE;
    }
}
