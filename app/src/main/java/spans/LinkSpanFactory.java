/*
 * A span factory for replaceWith that turns each matched string into a ClickableLinkSpan, passing
 * the stored start and end values and flags straight through.
 */
package spans;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import links.ClickableLinkSpan;
import richtext.ClickBinding;

public final class LinkSpanFactory extends Lambda implements Function1 {
    public final Integer startValue;
    public final Integer endValue;
    public final Integer flags;
    public final ClickBinding rule;

    public LinkSpanFactory(Integer startValue, Integer endValue, Integer flags, ClickBinding rule) {
        super(1);
        this.startValue = startValue;
        this.endValue = endValue;
        this.flags = flags;
        this.rule = rule;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "matchText");
        ClickBinding clickBinding = rule;
        // A new listener per match captures that match's text, so each span reports its own text,
        // for example "home", on click.
        LinkClickListener listener = new LinkClickListener(clickBinding, str);
        return new ClickableLinkSpan(startValue, endValue, flags, listener);
    }
}
