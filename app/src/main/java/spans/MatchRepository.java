package spans;

import android.text.style.StyleSpan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a StyleSpan of the given Typeface style (1 = bold) per match, a fresh one each time
 * because setting one instance again moves it instead of adding a range.
 */
public final class MatchRepository extends Lambda implements Function1 {
    public final int style;

    public MatchRepository(int style) {
        super(1);
        this.style = style;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return new StyleSpan(style);
    }
}
