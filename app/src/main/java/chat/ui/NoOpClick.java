/*
 * Shared one-argument action that ignores its argument and returns Unit, usable as a click handler
 * that does nothing.
 */
package chat.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpClick extends Lambda implements Function1 {
    public static final NoOpClick INSTANCE = new NoOpClick();

    public NoOpClick() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        return Unit.INSTANCE;
    }
}
