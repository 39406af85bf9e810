package chat.ui;

/**
 * What a message renderer reads from the list it renders for: whether the current user is VIP,
 * and the id of the voice message now playing (null when none).
 */
public interface RenderContext {
    boolean isVip();

    String getPlayingVoiceId();
}
