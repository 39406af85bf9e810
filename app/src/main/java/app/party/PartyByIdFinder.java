/*
 * Maps a list of PartyInfo to the first entry whose id equals the owning PartySessionVM's partyId,
 * yielding null when the list is null or has no match.
 */
package app.party;

import java.util.List;

import pub.fury.im.data.party.PartyInfo;

/* Picks the party of this session out of a party list. */
public final class PartyByIdFinder<I, O> implements androidx.arch.core.util.Function {
    public final PartySessionVM viewModel;

    public PartyByIdFinder(PartySessionVM partySessionVM) {
        this.viewModel = partySessionVM;
    }

    @Override
    public final Object apply(Object value) {
        Iterable parties = (List) value;
        Object found = null;
        if (parties != null) {
            for (Object party : parties) {
                // partyId is read on each call, so a later change on the view model affects the
                // next lookup; with duplicate ids the first entry wins.
                if (((PartyInfo) party).getPartyId() == this.viewModel.partyId) {
                    found = party;
                    break;
                }
            }
            return (PartyInfo) found;
        }
        return found;
    }
}
