/*
 * Lists the charge entries and maps each one onto a ChargeReason through toChargeReason. The
 * mapping is keyed on ordinal rather than name, so the order of the constants below and the case
 * numbers in the switch must change together.
 */
package app.payment;

public enum ChargeEntry {
    CONTACT,
    GIFT,
    RECHARGE,
    SAYHI,
    NEARBY,
    WHO_LIKE_ME,
    FRIENDS,
    VIP,
    CHAT,
    CALL,
    VIDEO,
    EX_WX,
    EX_LOC,
    GET_PHONE_CHARGE,
    PARTY_FULL,
    PARTY_RED_PACKET,
    PARTY_IMAGE,
    VIP_FAB,
    SESSION_VIP_FAB,
    WHO_SEE_ME,
    WEB,
    PARTY_MESSAGE_TOP,
    MATCH_NOT_ENOUGH_COIN;

    /**
     * Each ordinal from 0 through 22 has a case. Most entries map to the reason of the same name,
     * but PARTY_RED_PACKET (15) maps to RED_PACKET, and VIP (7) maps to ChargeReason.VIP even
     * though that constant sits at ordinal 10 there. Inserting a constant without shifting the
     * cases would pair entries with the wrong reasons.
     */
    public final ChargeReason toChargeReason() {
        switch (ordinal()) {
            case 0:
                return ChargeReason.CONTACT;
            case 1:
                return ChargeReason.GIFT;
            case 2:
                return ChargeReason.RECHARGE;
            case 3:
                return ChargeReason.SAYHI;
            case 4:
                return ChargeReason.NEARBY;
            case 5:
                return ChargeReason.WHO_LIKE_ME;
            case 6:
                return ChargeReason.FRIENDS;
            case 7:
                return ChargeReason.VIP;
            case 8:
                return ChargeReason.CHAT;
            case 9:
                return ChargeReason.CALL;
            case 10:
                return ChargeReason.VIDEO;
            case 11:
                return ChargeReason.EX_WX;
            case 12:
                return ChargeReason.EX_LOC;
            case 13:
                return ChargeReason.GET_PHONE_CHARGE;
            case 14:
                return ChargeReason.PARTY_FULL;
            case 15:
                return ChargeReason.RED_PACKET;
            case 16:
                return ChargeReason.PARTY_IMAGE;
            case 17:
                return ChargeReason.VIP_FAB;
            case 18:
                return ChargeReason.SESSION_VIP_FAB;
            case 19:
                return ChargeReason.WHO_SEE_ME;
            case 20:
                return ChargeReason.WEB;
            case 21:
                return ChargeReason.PARTY_MESSAGE_TOP;
            case 22:
                return ChargeReason.MATCH_NOT_ENOUGH_COIN;
            // Reached only by an ordinal that has no case, and it throws
            // NoWhenBranchMatchedException.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
