package app.payment

import android.content.Context
import app.navigation.NavigationHost
import app.result.Outcome
import kotlin.coroutines.Continuation
import pb.chat.ChatLockInfo

/**
 * The free-chat unlock of the chat with [userId] as a task for CoroutineUtils.awaitResult: runs
 * PayMgr.unlockFreeChat (an unlocked chat succeeds at once) and hands back its [Outcome].
 */
class UnlockFreeChatContinuation(
    private val userId: Long,
    private val context: Context,
    private val completion: Continuation<*>?,
    private val lockInfo: ChatLockInfo,
    private val router: NavigationHost,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        Outcome.of(PayMgr.unlockFreeChat(context, router, userId, lockInfo))
}
