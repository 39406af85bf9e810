package app.chat.sender;

/**
 * View contract with two operations: end a load, and report how many items the list holds.
 */
public interface MessageListView {
    void finishLoading();
    int getItemCount();

    /** Shows the newest message; a list that can't scroll leaves its position as it is. */
    default void scrollToBottom() {
    }
}
