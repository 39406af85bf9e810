/*
 * Stateless singleton Function0 that returns the fixed view id 2131362421, boxed as an Integer,
 * each time it is invoked.
 */
package chat.session;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewIdProvider2421 extends Lambda implements Function0 {
    public ViewIdProvider2421() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(2131362421);
    }

    public static final ViewIdProvider2421 INSTANCE = new ViewIdProvider2421();
}
