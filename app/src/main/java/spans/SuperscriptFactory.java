package spans;

import android.text.style.SuperscriptSpan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a SuperscriptSpan per match (vertical=top of a rich-text piece); a fresh one each
 * time, because setting one instance again moves it instead of adding a range.
 */
public final class SuperscriptFactory extends Lambda implements Function1 {
    public static final SuperscriptFactory INSTANCE = new SuperscriptFactory();

    private SuperscriptFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return new SuperscriptSpan();
    }
}
