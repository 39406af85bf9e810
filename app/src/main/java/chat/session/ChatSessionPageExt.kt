package chat.session

import android.content.Context
import app.config.ConfigManager
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import app.payment.PayMgr
import app.result.Result
import cn.jalvatra.android.config.GiftSpec
import location.AppUtilsKt
import pb.chat.Chat
import pub.fury.meta.Failure
import pb.chat.ChatLockInfo

/** Resolves the chat's lock (the free-chat unlock flow) from a click on the page. */
suspend fun ChatSessionPage.resolveLockInfo(context: Context, lockInfo: ChatLockInfo) =
    ChatSessionPage.resolveLockInfo(this, context, lockInfo)

/** Opens [destination] with [args] on the router installed now. */
fun ModalRouter.navigate(destination: String, args: Map<String, Any?>?) =
    ModalRouter.getInstance().pushRoute(destination, args, null, null)

/** The gift's title as the send toast shows it: its name. */
val GiftSpec.title: String?
    get() = name

/** The page's chat, as parsed from its "chat" argument. */
val ChatSessionPage.mChat: Chat
    get() = requireChat()

/** The WeChat exchange guide, under the argument name the chat page passes its router by. */
suspend fun PayMgr.exchangeWxGuide(context: Context, openModalUnique: NavigationHost, chat: Chat) =
    exchangeWxGuide(context, openModalUnique, chat)

/**
 * Sends [count] of [gift] to [peerUserId] in the chat [chatId] through the pay manager's gift send
 * (its charge flow included). [totalDiamond] is what the caller reckons the send costs; the send
 * itself is priced by the server. [onProgress] is told the coins left after a top-up.
 */
suspend fun PayMgr.sendGift(
    ctx: Context,
    router: NavigationHost,
    gift: GiftSpec,
    peerUserId: Long,
    chatId: Long,
    totalDiamond: Long,
    count: Int,
    onProgress: (Int) -> Unit,
): Result<Unit> = sendGift(ctx, router, gift, peerUserId, chatId, null, count) { left ->
    if (left is Int) onProgress(left)
}

/** Shows [text] (a failure's reason) as a toast. */
fun ConfigManager.showFailureText(text: String?, retry: Boolean) = AppUtilsKt.showToast(text, retry)

/** Shows [failure] as a toast. */
fun ConfigManager.showFailure(failure: Failure, retry: Boolean) = AppUtilsKt.showFailure(failure, retry)
