/*
 * Shared zero-argument function that returns the resource id of the long-press menu frame, boxed
 * as an Integer, on every call.
 */
package app.session;

import cn.jalvatra.android.R;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FrameLayoutIdProvider extends Lambda implements Function0 {
    public static final FrameLayoutIdProvider instance = new FrameLayoutIdProvider();

    public FrameLayoutIdProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return R.id.fl_long_press_menu;
    }
}
