package analytics;

/**
 * Who the analytics events are about. Analytics reads it at every event, so an implementation that
 * asks the login state each time follows log-in and log-out.
 */
public interface UserProfile {
    String getNickname();

    Long getUserId();

    boolean isVip();

    String getAvatarUrl();
}
