package app.match;

import app.dialog.ConfirmDialog;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * A match page's limit question (H1, H3, H6). No match runs in a test (BgMatchHolder.startMatch needs MainActivity),
 * so the limit is reached here as StartMatchTask reaches it past matchLimit: the page's callback, then stopMatch,
 * which drops the callback (here stopMatch returns at once, so it is dropped by hand).
 */
public final class MatchLimitQuestion {
    private MatchLimitQuestion() {
    }

    /** Reaches the limit of the match the page runs (once it has one) and waits for a question other than previous. */
    public static ConfirmDialog reach(RouterHost host, ConfirmDialog previous) throws InterruptedException {
        try {
            FormServer.awaitMain(() -> BgMatchHolder.onStopCallback != null);
        } catch (AssertionError e) {
            throw new AssertionError("the match has no limit callback");
        }
        BgMatchHolder.onStopCallback.invoke();
        BgMatchHolder.onStopCallback = null;
        FormServer.awaitMain(() -> host.find(ConfirmDialog.class) != null && host.find(ConfirmDialog.class) != previous
                && host.find(ConfirmDialog.class).getView() != null);
        return host.find(ConfirmDialog.class);
    }
}
