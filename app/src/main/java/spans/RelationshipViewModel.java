package spans;

import android.text.style.StrikethroughSpan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a StrikethroughSpan per match (the strikethrough style of a rich-text piece); a fresh
 * one each time, because setting one instance again moves it instead of adding a range.
 */
public final class RelationshipViewModel extends Lambda implements Function1 {
    public static final RelationshipViewModel INSTANCE = new RelationshipViewModel();

    private RelationshipViewModel() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return new StrikethroughSpan();
    }
}
