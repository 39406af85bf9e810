package app.proto

import pb.chat.ChatCT_Text
import pb.chat.ChatMessageContent

/**
 * The content of a text message, for PartyMessageRequests.buildSendRequest: [block] fills the text
 * (its words, whether it is pinned on top, the mentioned user ids) and the result puts it into the
 * message content.
 */
fun TextContent(block: ChatCT_Text.Builder.() -> Unit): (ChatMessageContent.Builder) -> Unit = { content ->
    content.setText(ChatCT_Text.newBuilder().apply(block).build())
}
