/*
 * Holds the arguments for sending a package gift and, when invoked with a session, sends them with
 * the panel's roomId, replacing a null spec id with "".
 */
package app.gift.panel

import cn.jalvatra.android.config.GiftSpec
import cn.jalvatra.android.pay.gifts.GiftPanel

class SendPackageGiftCoroutine(val chatId: Long,
                               val panel: GiftPanel,
                               val giftId: Long,
                               val spec: GiftSpec,
                               val count: Int) {
    suspend operator fun invoke(session: String) = GiftApi.get().sendGiftFromItems(session, chatId, panel.roomId, giftId, spec.id.orEmpty(), count)
}
