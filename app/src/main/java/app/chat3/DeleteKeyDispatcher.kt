/*
 * Sends one delete-key press to the page's message input field when invoked as a no-argument
 * callback, as a keyboard backspace would.
 */
package app.chat3


import cn.jalvatra.android.R
import android.view.KeyEvent
import android.widget.EditText

class DeleteKeyDispatcher(
    private val self: GeneralSessionPanelPage<Any>,
) : () -> Unit {
    override fun invoke() {
        val inputBar = self.view?.findViewById<EditText>(R.id.editMessage)
        // Does nothing when the page has no view or its layout lacks that field.
        if (inputBar != null) {
            val keyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            inputBar.dispatchKeyEvent(keyEvent)
        }
    }
}
