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

    /**
     * Empty room (px) left below the last visible row; a panel opening over the list need not
     * scroll the content over it. 0 for a list that doesn't track it.
     */
    default int getBottomSpace() {
        return 0;
    }
}
