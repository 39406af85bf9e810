/*
 * A function that styles text through replaceWith: invoke matches the given replacement, or the
 * builder's fallback when that is null, and uses a new MatchRepository built from style as the
 * span factory.
 */
package spans;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoldReplacer extends Lambda implements Function1 {
    public final int style;
    public final Object replacement;
    public final SpannableBuilder builder;

    public BoldReplacer(Object replacement, SpannableBuilder builder) {
        super(1);
        // style is always 1; no constructor argument changes it.
        this.style = 1;
        this.replacement = replacement;
        this.builder = builder;
    }

    @Override
    public Object invoke(Object obj) {
        CharSequence withReplacement = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(withReplacement, "$this$singleSpan");
        Object replacement = this.replacement;
        if (replacement == null) {
            replacement = this.builder.fallback;
        }
        return SpannableReplaceKt.replaceWith(withReplacement, replacement, new MatchRepository(style));
    }
}
