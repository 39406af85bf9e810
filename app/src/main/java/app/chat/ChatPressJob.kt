/*
 * Pressing a chat opens its ChatSessionPage through the shared ModalRouter instance, inside the
 * block passed to checkAuth with code 33.
 */
package app.chat

import app.auth.checkAuth
import app.navigation.ModalRouter
import chat.session.ChatSessionPage
import pb.chat.Chat

suspend fun ChatPressJob(
    page: ChatListPage,
    targetChat: Chat,
) {
    checkAuth(page.requireActivity(), 33) {
        ChatSessionPage.Opener.open(
            ModalRouter.getInstance(),
            targetChat,
        )
    }
}
