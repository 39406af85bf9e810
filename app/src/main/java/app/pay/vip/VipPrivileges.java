/*
 * Holds two fixed lists of privilege entries, built once when the class loads. The full list has
 * five entries, each with title and description string ids, an icon drawable and a charge reason.
 * The preview list holds the first two.
 */
package app.pay.vip;

import cn.jalvatra.android.R;

import java.util.List;

import app.payment.ChargeReason;
import app.payment.ChargeVipStyleData;
import kotlin.collections.CollectionsKt;

public final class VipPrivileges {

    public static final List<ChargeVipStyleData> previewPrivileges;
    public static final List<ChargeVipStyleData> privileges;

    static {
        ChargeVipStyleData[] objectArray = new ChargeVipStyleData[5];
        // Only the first two entries carry an SVGA animation name; the other three use the
        // constructor without one.
        ChargeVipStyleData chargeVipStyleData = new ChargeVipStyleData(2131886308, 2131886307, R.drawable.image_vip_privilege_chat, ChargeReason.CHAT, "vip_unlock_chat.svga");
        objectArray[0] = chargeVipStyleData;
        chargeVipStyleData = new ChargeVipStyleData(2131886316, 2131886315, R.drawable.image_vip_privilege_who_like_me, ChargeReason.WHO_LIKE_ME, "vip_unlock_who_like_me.svga");
        objectArray[1] = chargeVipStyleData;
        chargeVipStyleData = new ChargeVipStyleData(2131886446, 2131886310, R.drawable.ic_exchange_wx, ChargeReason.EX_WX);
        objectArray[2] = chargeVipStyleData;
        chargeVipStyleData = new ChargeVipStyleData(2131886840, 2131886311, R.drawable.ic_phone_charger, ChargeReason.GET_PHONE_CHARGE);
        objectArray[3] = chargeVipStyleData;
        chargeVipStyleData = new ChargeVipStyleData(2131886841, 2131886312, R.drawable.ic_vip_visitor, ChargeReason.WHO_SEE_ME);
        objectArray[4] = chargeVipStyleData;
        privileges = CollectionsKt.listOf(objectArray);
        // The preview entries are new instances built with the same arguments as the first two
        // full entries, not the same objects.
        previewPrivileges = CollectionsKt.listOf(new ChargeVipStyleData[]{
                new ChargeVipStyleData(2131886308, 2131886307, R.drawable.image_vip_privilege_chat, ChargeReason.CHAT, "vip_unlock_chat.svga"),
                new ChargeVipStyleData(2131886316, 2131886315, R.drawable.image_vip_privilege_who_like_me, ChargeReason.WHO_LIKE_ME, "vip_unlock_who_like_me.svga")});
    }
}
