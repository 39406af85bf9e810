/*
 * A Kotlin one-argument function that puts AbsoluteSizeSpans on text. invoke chooses what to
 * match, using the builder's fallback when no replacement was given. It then passes the text to
 * replaceWith with a fresh AbsoluteSizeSpanFactory that holds size and dip.
 */
package spans;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AbsoluteSizeReplacer extends Lambda implements Function1 {
    public final int size;
    public final boolean dip;
    public final Object replacement;
    public final SpannableBuilder builder;

    public AbsoluteSizeReplacer(int size, boolean dip, Object replacement, SpannableBuilder builder) {
        super(1);
        this.size = size;
        this.dip = dip;
        this.replacement = replacement;
        this.builder = builder;
    }

    @Override
    public Object invoke(Object obj) {
        CharSequence withReplacement = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(withReplacement, "$this$singleSpan");
        Object replacement = this.replacement;
        // If the fallback is null too, replaceWith takes its whole-text path.
        if (replacement == null) {
            replacement = builder.fallback;
        }
        return SpannableReplaceKt.replaceWith(withReplacement, replacement, new AbsoluteSizeSpanFactory(size, dip));
    }
}
