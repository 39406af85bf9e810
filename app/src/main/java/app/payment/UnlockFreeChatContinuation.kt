/*
 * An unlocked ChatLockInfo succeeds at once. A locked one goes to runSendMessage with the CHAT
 * charge entry and targetUid.
 */
package app.payment

import android.content.Context
import app.navigation.NavigationHost
import app.result.Result
import pb.chat.ChatLockInfo

internal suspend fun PayMgr.unlockFreeChat(context: Context, payMgr: NavigationHost, targetUid: Long, extra: ChatLockInfo): Result<Boolean> {
    if (!extra.lock) { //消息没上锁
        return Result.Success(true)
    }

    return runSendMessage(context, payMgr, ChargeEntry.CHAT, userId = targetUid)
}
