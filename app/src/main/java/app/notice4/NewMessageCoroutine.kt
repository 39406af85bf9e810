/*
 * Forwards a chat message to NoticeHelper's notification path.
 */
package app.notice4

import pb.chat.ChatMessage

internal suspend inline fun NewMessageCoroutine(m: ChatMessage) {
    NoticeHelper.showNotification(m)
}
