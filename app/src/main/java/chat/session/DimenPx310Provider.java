/*
 * Zero-argument function that converts 310 dp to pixels with SizeUtils on every call, so the
 * result follows screen density; for example, 620 at density 2.0.
 */
package chat.session;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.blankj.utilcode.util.SizeUtils;

public final class DimenPx310Provider extends Lambda implements Function0 {
    public DimenPx310Provider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SizeUtils.dp2px(310));
    }

    public static final DimenPx310Provider INSTANCE = new DimenPx310Provider();
}
