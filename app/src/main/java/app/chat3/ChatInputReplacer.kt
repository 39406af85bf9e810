/*
 * Puts a word into the page's chat input in place of the current selection, or at the cursor.
 */
package app.chat3


import cn.jalvatra.android.R
import android.widget.EditText

class ChatInputReplacer(
    private val page: GeneralSessionPanelPage<*>
): (String)->Unit {
    override operator fun invoke(word: String) {
        val editText = page.findView<EditText>(R.id.chatSessionInput) ?: return
        // Min and max order the bounds, because a backward selection has its start after its end.
        editText.text?.replace(minOf(editText.selectionStart, editText.selectionEnd), maxOf(editText.selectionStart, editText.selectionEnd), word)
    }
}
