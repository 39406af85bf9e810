/*
 * Contract with a single boolean query, isEnabled, that implementers answer.
 */
package party.contract;

public interface PartyMemberToggle {
    boolean isEnabled();
}
