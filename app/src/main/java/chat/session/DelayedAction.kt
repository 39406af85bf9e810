package chat.session

import app.chat4.ChatMsgListPage

/**
 * The message list of the customer-service chat page (ChatSessionCSPage.newChatFragment): the
 * chat's message list, reading the chat from its "chat" argument like ChatMsgListPage.
 */
class DelayedAction : ChatMsgListPage()
