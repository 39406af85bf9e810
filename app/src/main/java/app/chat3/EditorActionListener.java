/*
 * Sends the owning page's input from a text field's editor actions: an Enter key event or the IME
 * send action calls sendInputMessage on the page and reports the action as handled.
 */
package app.chat3;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final GeneralSessionPanelPage owner;

    public EditorActionListener(GeneralSessionPanelPage generalSessionPanelPage) {
        this.owner = generalSessionPanelPage;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        GeneralSessionPanelPage owner = this.owner;
        boolean handled;
        // Enter key or IME "send" action sends the input
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_SEND) {
            owner.sendInputMessage();
            handled = true;
        } else {
            // Returning false leaves any other action, such as IME next or done, to the TextView's
            // default handling.
            handled = false;
        }
        return handled;
    }
}
