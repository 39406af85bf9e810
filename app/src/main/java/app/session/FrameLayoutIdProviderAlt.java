/*
 * Singleton supplier whose every invocation yields R.id.fl_long_press_menu as a boxed Integer; it
 * holds no state.
 */
package app.session;

import cn.jalvatra.android.R;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FrameLayoutIdProviderAlt extends Lambda implements Function0 {
    public static final FrameLayoutIdProviderAlt instance = new FrameLayoutIdProviderAlt();

    public FrameLayoutIdProviderAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return R.id.fl_long_press_menu;
    }
}
