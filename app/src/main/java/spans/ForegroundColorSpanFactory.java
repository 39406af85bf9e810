/*
 * A span factory for replaceWith: every call returns a new ForegroundColorSpan with the one stored
 * color, whatever matched string it receives after the null check.
 */
package spans;

import android.text.style.ForegroundColorSpan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForegroundColorSpanFactory extends Lambda implements Function1 {
    public final int color;

    public ForegroundColorSpanFactory(int color) {
        super(1);
        this.color = color;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return new ForegroundColorSpan(color);
    }
}
