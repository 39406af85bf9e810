/*
 * A function that applies one kind of span to text: invoke matches the given replacement, or the
 * builder's fallback when that is null, and has replaceWith take spans from the shared
 * SuperscriptFactory.INSTANCE.
 */
package spans;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuperscriptReplacer extends Lambda implements Function1 {
    public final Object replacement;
    public final SpannableBuilder builder;

    public SuperscriptReplacer(Object replacement, SpannableBuilder builder) {
        super(1);
        this.replacement = replacement;
        this.builder = builder;
    }

    @Override
    public Object invoke(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(charSequence, "$this$singleSpan");
        Object replacement = this.replacement;
        // If there is no fallback either, replaceWith falls to its null-target path for the whole
        // text.
        if (replacement == null) {
            replacement = this.builder.fallback;
        }
        return SpannableReplaceKt.replaceWith(charSequence, replacement, SuperscriptFactory.INSTANCE);
    }
}
