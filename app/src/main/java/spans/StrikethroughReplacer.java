/*
 * A function that applies one kind of span to text: invoke matches the given replacement, or the
 * builder's fallback when that is null, and lets replaceWith take each match's span from the
 * shared RelationshipViewModel.INSTANCE factory.
 */
package spans;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StrikethroughReplacer extends Lambda implements Function1 {
    public final Object replacement;
    public final SpannableBuilder builder;

    public StrikethroughReplacer(Object replacement, SpannableBuilder builder) {
        super(1);
        this.replacement = replacement;
        this.builder = builder;
    }

    @Override
    public Object invoke(Object obj) {
        CharSequence withReplacement = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(withReplacement, "$this$singleSpan");
        Object replacement = this.replacement;
        // Unlike the size, color and link replacers, the factory here is one shared instance
        // rather than one built per call.
        if (replacement == null) {
            replacement = this.builder.fallback;
        }
        return SpannableReplaceKt.replaceWith(
                withReplacement, replacement, RelationshipViewModel.INSTANCE);
    }
}
