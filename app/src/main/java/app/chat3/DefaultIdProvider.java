/*
 * Supplies the resource id R.id.chat_msg_container, boxed as an Integer, as a no-argument
 * function; it holds no state, so every caller can share the single INSTANCE.
 */
package app.chat3;

import cn.jalvatra.android.R;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultIdProvider extends Lambda implements Function0 {
    public static final DefaultIdProvider INSTANCE = new DefaultIdProvider();

    public DefaultIdProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(R.id.chat_msg_container);
    }
}
