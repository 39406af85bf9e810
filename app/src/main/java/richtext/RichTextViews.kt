package richtext

import android.widget.TextView

/**
 * Renders [text] (plain text with `<r tap=...>...</r>` tags) into this view through
 * [RichText.render]; a tap on a tagged piece calls [onTap] with that tag's action.
 */
fun TextView.setRichText(text: String, onTap: (RichTextAction) -> Unit) {
    RichText.render(this, text) { _: Any?, action: Any? -> onTap(action as RichTextAction) }
}
