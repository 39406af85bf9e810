package app.chat

import app.auth.checkAuth
import app.navigation.ModalRouter
import chat.session.ChatSessionPage2
import pb.chat.Chat

suspend fun ChatPressJob(
    page: ChatListPage,
    targetChat: Chat,
) {
    // The session opens only if checkAuth runs this block, and it always goes through the shared
    // ModalRouter.
    checkAuth(page.activity, 33) {
        ChatSessionPage2.SessionLauncher.openSession(
            ModalRouter.getInstance(),
            targetChat,
        )
    }
}
