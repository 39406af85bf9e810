package app.userdetail

import android.content.Context
import app.gift.panel.GiftPanelFragment
import app.navigation.NavigationHost
import app.navigation.RouteCalls
import app.payment.PayMgr
import app.result.Result
import cn.jalvatra.android.config.GiftSpec

/**
 * True when the gift modal sent this gift out of the user's package (GiftPanelFragment publishes
 * those with noBadge): nothing was bought, so sending it again cannot simply charge once more
 * and the modal is opened again instead.
 */
val GiftPanelFragment.GiftSendEvent.anonymous: Boolean
    get() = noBadge

/** The gift's display name (as the "sent" toast shows it). */
val GiftSpec.title: String?
    get() = name

/**
 * [PayMgr.sendGift] under the argument names the user page uses: [counts] gifts of [gift] to the
 * user [user], [uid] as the send's source id and [chatId] the chat it belongs to (0 for none).
 */
suspend fun PayMgr.sendGift(
    context: Context,
    navHost: NavigationHost,
    gift: GiftSpec,
    user: Long,
    uid: Long,
    chatId: Long,
    counts: Int,
    needMsg: (Any?) -> Unit
): Result<Unit> = sendGift(context, navHost, gift, user, chatId, uid, counts, needMsg)

/** Opens [destination] with the arguments [argsFiller] puts in (the gift modal's user, chat, panel). */
suspend fun <T> RouteCalls.pushAsync(destination: String, argsFiller: UserInfoMapFiller): T =
    pushAsync(destination) { argsFiller.invoke(this) }
