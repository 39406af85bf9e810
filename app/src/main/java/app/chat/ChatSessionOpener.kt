package app.chat

import app.navigation.NavigationHost
import chat.session.ChatSessionPage
import pb.chat.Chat

/**
 * Opens the chat session page on [router] (the host ModalRouter.getInstance() gives), with the chat
 * as protobuf bytes under "chat", the key ChatSessionPage.requireChat parses.
 */
fun ChatSessionPage.Opener.open(router: NavigationHost, chat: Chat) {
    router.pushRoute("session", mapOf("chat" to chat.toByteArray()), null, null)
}
