package rtc;

/**
 * Receives the events of a call engine; user ids are the engine's numeric ids as strings.
 */
public interface CallListener {
    /**
     * The local user entered the room; result is the engine's time to join.
     */
    void onJoin(long result);

    /**
     * The local user left the room.
     */
    void onLeave(int code);

    void onError(int code, String msg);

    void onRemoteJoin(String userId);

    void onRemoteAudioAvailable(String userId, boolean available);

    void onRemoteVideoAvailable(String userId, boolean available);

    void onRemoteLeave(String userId, LeaveReason reason);

    /**
     * Network quality as a small JSON text.
     */
    void onStats(String stats);

    /**
     * The room token is about to expire or was refused.
     */
    void onTokenError(String code);
}
