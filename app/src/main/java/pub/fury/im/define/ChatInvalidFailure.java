package pub.fury.im.define;

import pub.fury.meta.Failure;

/**
 * The chat can no longer be used (the server reports it closed or invalid). reason is the text
 * shown to the user before the session page closes; it is also the failure's message.
 */
public final class ChatInvalidFailure extends Failure {
    public final String reason;

    public ChatInvalidFailure(String reason) {
        super(reason);
        this.reason = reason;
    }

    public final String getReason() {
        return this.reason;
    }
}
