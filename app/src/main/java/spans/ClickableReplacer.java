/*
 * A function that makes matched text clickable. invoke resolves the replacement, falling back to
 * the builder's fallback on null. It then has replaceWith create spans through a LinkSpanFactory
 * that carries the start and end values, the flags and the click binding.
 */
package spans;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import richtext.ClickBinding;

public final class ClickableReplacer extends Lambda implements Function1 {
    public final Integer startValue;
    public final Integer endValue;
    public final Integer flags;
    public final Object replacement;
    public final SpannableBuilder builder;
    public final ClickBinding rule;

    public ClickableReplacer(Integer startValue, Integer endValue, Integer flags, Object replacement, SpannableBuilder builder, ClickBinding rule) {
        super(1);
        this.startValue = startValue;
        this.endValue = endValue;
        this.flags = flags;
        this.replacement = replacement;
        this.builder = builder;
        this.rule = rule;
    }

    @Override
    public Object invoke(Object obj) {
        CharSequence withReplacement = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(withReplacement, "$this$singleSpan");
        Object replacement = this.replacement;
        if (replacement == null) {
            replacement = this.builder.fallback;
        }
        // A new factory is built per invoke; its Integer arguments may be null and are passed on
        // as they are, with the same ClickBinding for every match.
        return SpannableReplaceKt.replaceWith(withReplacement, replacement, new LinkSpanFactory(this.startValue, this.endValue, this.flags, this.rule));
    }
}
