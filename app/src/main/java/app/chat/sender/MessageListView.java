package app.chat.sender;

/**
 * View contract with two operations: end a load, and report how many items the list holds.
 */
public interface MessageListView {
    void finishLoading();
    int getItemCount();
}
