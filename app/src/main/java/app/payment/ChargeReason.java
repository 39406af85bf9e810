/*
 * Lists the charge reasons; ChargeEntry.toChargeReason returns every one of them except COIN and
 * VIP_FEMALE, which no entry maps to.
 */
package app.payment;

public enum ChargeReason {
    CONTACT,
    GIFT,
    RECHARGE,
    SAYHI,
    NEARBY,
    WHO_LIKE_ME,
    FRIENDS,
    CHAT,
    CALL,
    VIDEO,
    VIP,
    COIN,
    VIP_FEMALE,
    EX_WX,
    EX_LOC,
    GET_PHONE_CHARGE,
    PARTY_FULL,
    RED_PACKET,
    PARTY_IMAGE,
    VIP_FAB,
    SESSION_VIP_FAB,
    WHO_SEE_ME,
    WEB,
    PARTY_MESSAGE_TOP,
    MATCH_NOT_ENOUGH_COIN
}
