/*
 * Stateless supplier that returns the same fixed integer constant, boxed, on every call; INSTANCE
 * is the shared instance.
 */
package app.chat3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LayoutIdProvider extends Lambda implements Function0 {
    public static final LayoutIdProvider INSTANCE = new LayoutIdProvider();

    public LayoutIdProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return 2131362900;
    }
}
