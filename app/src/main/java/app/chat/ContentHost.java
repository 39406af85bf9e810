package app.chat;

/**
 * A page shown in the relation tab's content container. It reloads when its tab is chosen again.
 */
public interface ContentHost {
    void onRetry();
}
