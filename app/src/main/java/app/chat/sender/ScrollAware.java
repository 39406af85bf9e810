package app.chat.sender;

/**
 * A page that hosts the message list and wants to hear when the list is touched (the list hands
 * the touch to its parent fragment).
 */
public interface ScrollAware {
    void onListTouch();
}
