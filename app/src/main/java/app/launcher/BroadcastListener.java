/*
 * Callback contract for two kinds of pushed broadcast, an LED message and a party message, each
 * delivered through its own method.
 */
package app.launcher;

import pb.base.LedBroadcastMessage;
import pb.group.PartyBroadcast;

public interface BroadcastListener {
    void onLedBroadcast(LedBroadcastMessage ledBroadcastMessage);

    void onPartyBroadcast(PartyBroadcast partyBroadcast);
}
