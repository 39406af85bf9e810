/*
 * A function that applies one kind of span to text: invoke matches the given replacement, or the
 * builder's fallback when that is null, and has replaceWith take spans from the shared
 * RegisterPage.INSTANCE.
 */
package spans;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnderlineReplacer extends Lambda implements Function1 {
    public final Object replacement;
    public final SpannableBuilder builder;


    public UnderlineReplacer(Object replacement, SpannableBuilder builder) {
        super(1);
        this.replacement = replacement;
        this.builder = builder;
    }

    @Override
    public Object invoke(Object obj) {
        CharSequence withReplacement = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(withReplacement, "$this$singleSpan");
        Object replacement = this.replacement;
        // The builder is dereferenced only when replacement is null, so a null builder fails only
        // in that case.
        if (replacement == null) {
            replacement = this.builder.fallback;
        }
        return SpannableReplaceKt.replaceWith(
                withReplacement, replacement, RegisterPage.INSTANCE);
    }
}
