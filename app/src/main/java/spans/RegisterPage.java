package spans;

import android.text.style.UnderlineSpan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates an UnderlineSpan per match (the underline style of a rich-text piece); a fresh one
 * each time, because setting one instance again moves it instead of adding a range.
 */
public final class RegisterPage extends Lambda implements Function1 {
    public static final RegisterPage INSTANCE = new RegisterPage();

    private RegisterPage() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return new UnderlineSpan();
    }
}
