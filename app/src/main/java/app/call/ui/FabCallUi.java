package app.call.ui;

/**
 * The host of the floating call button (MainActivity): shows it while a call is minimised and
 * hides it when the call page comes back or the call ends.
 */
public interface FabCallUi {
    void showCallFab();

    void hideCallFab();

    boolean isCallFabVisible();

    // The forms CallService uses.

    default void show() {
        showCallFab();
    }

    default void dismiss() {
        hideCallFab();
    }

    default boolean isShowing() {
        return isCallFabVisible();
    }

    /** Brings up the floating call button for the running call. */
    default void createCallUi() {
        showCallFab();
    }
}
