/*
 * A span factory for replaceWith: each call ignores the matched string after its null check and
 * returns a new AbsoluteSizeSpan with the stored size, read as dip units when dip is true and as
 * pixels otherwise.
 */
package spans;

import android.text.style.AbsoluteSizeSpan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AbsoluteSizeSpanFactory extends Lambda implements Function1 {
    public final int size;
    public final boolean dip;

    public AbsoluteSizeSpanFactory(int size, boolean dip) {
        super(1);
        this.size = size;
        this.dip = dip;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return new AbsoluteSizeSpan(size, dip);
    }
}
