/*
 * After authorization succeeds, resends the requests that were queued while offline.
 */
package im.client

import kotlinx.coroutines.coroutineScope

/**
 * 登录成功, 发送暂存的请求.
 */
internal suspend fun ClientManager.onAuthorized() = coroutineScope {
    flushOfflineRequests()
}
