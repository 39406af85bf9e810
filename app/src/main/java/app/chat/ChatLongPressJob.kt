/*
 * Long-pressing a chat toggles its top status through the page's toggleTopChat.
 */
package app.chat

import android.view.View
import pb.chat.Chat

suspend fun ChatLongPressJob(
    page: ChatListPage,
    clickedView: View,
    targetChat: Chat,
) {
    page.toggleTopChat(targetChat)
}
