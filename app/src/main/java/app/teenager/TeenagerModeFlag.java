/*
 * Lazy initializer for the teenager-mode flag: returns, boxed, the boolean stored under
 * "teenager_mode" in LoginStore, with false passed as the default.
 */
package app.teenager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.route.LoginStore;

public final class TeenagerModeFlag extends Lambda implements Function0 {

    public static final TeenagerModeFlag INSTANCE = new TeenagerModeFlag();

    public TeenagerModeFlag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(LoginStore.getLoginStore().getBoolean("teenager_mode", false));
    }
}
