/*
 * Adds spans to a builder that holds one StyledText node's text, one span per effect the node
 * enables, in a fixed order: color, size, strikethrough, top alignment, bold, underline, then a
 * click span. The node is cast to StyledText, so only styled nodes may be passed;
 * SpannableRenderer creates a StyleSpanner only for those.
 */
package richtext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import spans.SpannableBuilder;

import kotlin.Unit;

public final class StyleSpanner extends Lambda implements Function1 {
    public final Function2<String, RichTextAction, Unit> $callback;
    public final RichTextNode $node;
    public final TextView $view;

    public StyleSpanner(RichTextNode richTextNode, TextView textView, Function2<? super String, ? super RichTextAction, Unit> function2) {
        super(1);
        this.$node = richTextNode;
        this.$view = textView;
        this.$callback = (Function2<String, RichTextAction, Unit>) function2;
    }

    @Override // ad.Function1
    public final Object invoke(Object obj) {
        SpannableBuilder span = (SpannableBuilder) obj;
        Intrinsics.checkNotNullParameter(span, "$this$span");
        RichTextNode richTextNode = this.$node;
        RichTextNode.StyledText styledText = (RichTextNode.StyledText) richTextNode;
        String str = styledText.color;
        if (str != null) {
            // The color string goes to the replacer exactly as written in the tag.
            span.append(span, false, new spans.ForegroundColorReplacer(str, null, span));
        }
        Integer num = styledText.size;
        if (num != null) {
            span.append(span, false, new spans.AbsoluteSizeReplacer(num.intValue(), true, null, span));
        }
        if (styledText.deleteLine) {
            span.append(span, false, new spans.StrikethroughReplacer(null, span));
        }
        // 0 means no vertical alignment was given
        int alignment = styledText.vertical;
        // 1 (top) is the only alignment that adds a span; 2 (bottom) adds none.
        if (alignment == 1) {
            span.append(span, false, new spans.SuperscriptReplacer(null, span));
        }
        if (styledText.bold) {
            span.append(span, false, new spans.BoldReplacer(null, span));
        }
        if (styledText.underLine) {
            span.append(span, false, new spans.UnderlineReplacer(null, span));
        }
        RichTextAction action = richTextNode.getAction();
        if (action != null) {
            TextView textView = this.$view;
            // On Android, clickable spans receive taps only when the view uses LinkMovementMethod.
            // Each tappable node sets it on the shared view, where it stays after this render.
            textView.setLinksClickable(true);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // ClickBinding pairs the render callback with this node's action for the click span.
            span.append(span, false, new spans.ClickableReplacer(null, null, null, null, span, new ClickBinding(this.$callback, action)));
        }
        return Unit.INSTANCE;
    }
}
