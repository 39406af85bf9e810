package app.message;

import app.voice.VoiceIndex;
import pb.chat.ChatMessage;

/**
 * Maps a chat message to what the players take: its voice as a VoiceIndex (the same mapping as
 * ChatMessageUtilsKt.toVoiceMessageParams).
 */
public final class ChatMessageMapper {
    private ChatMessageMapper() {
    }

    public static VoiceIndex map(ChatMessage message) {
        return ChatMessageUtilsKt.toVoiceMessageParams(message);
    }
}
