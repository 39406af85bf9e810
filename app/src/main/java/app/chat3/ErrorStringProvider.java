/*
 * Supplies 184 dp converted to pixels by SizeUtils.dp2px, recomputed on each invoke and returned
 * boxed; INSTANCE is a shared instance with no state.
 */
package app.chat3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.SizeUtils;

public final class ErrorStringProvider extends Lambda implements Function0 {
    public static final ErrorStringProvider INSTANCE = new ErrorStringProvider();

    public ErrorStringProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SizeUtils.dp2px(184);
    }
}
