/*
 * A function that colors matched text: invoke turns colorName into a color int, resolves the
 * replacement with the builder's fallback on null, and passes both to replaceWith through a
 * ForegroundColorSpanFactory.
 */
package spans;

import android.graphics.Color;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForegroundColorReplacer extends Lambda implements Function1 {
    public final String colorName;
    public final Object replacement;
    public final SpannableBuilder builder;

    public ForegroundColorReplacer(String colorName, Object replacement, SpannableBuilder builder) {
        super(1);
        this.colorName = colorName;
        this.replacement = replacement;
        this.builder = builder;
    }

    @Override
    public Object invoke(Object obj) {
        CharSequence withReplacement = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(withReplacement, "$this$singleSpan");
        // parseColor accepts #RRGGBB or #AARRGGBB strings and known color names, so "#00FF00"
        // gives opaque green; the parsing is repeated on each invoke.
        int color = Color.RED;
        try {
            color = Color.parseColor(colorName);
        } catch (Exception e) {
            // an unparsable color string keeps the red fallback
        }
        Object replacement = this.replacement;
        if (replacement == null) {
            replacement = this.builder.fallback;
        }
        return SpannableReplaceKt.replaceWith(withReplacement, replacement, new ForegroundColorSpanFactory(color));
    }
}
