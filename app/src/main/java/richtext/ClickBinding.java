/*
 * Pairs the callback given to RichText.render with one node's tap action; StyleSpanner creates one
 * for each tappable styled node.
 */
package richtext;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ClickBinding {
    public final Function2<String, RichTextAction, Unit> callback;

    public final RichTextAction action;

    public ClickBinding(Function2<? super String, ? super RichTextAction, Unit> function2, RichTextAction richTextAction) {
        this.callback = (Function2<String, RichTextAction, Unit>) function2;
        this.action = richTextAction;
    }
}
