/*
 * Zero-argument lambda that passes its stored index and TextSpanModel to a two-argument action
 * when invoked. A null action makes the call do nothing. The result is always Unit.
 */
package app.permission;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SpanActionCallback extends Lambda implements Function0 {
    public final Function2<Integer, TextSpanModel, Unit> action;
    public final int index;
    public final TextSpanModel span;

    @Override
    public final Object invoke() {
        var action = this.action;
        if (action != null) {
            var i = this.index;
            var span = this.span;
            action.invoke(i, span);
        }

        return Unit.INSTANCE;
    }

    /**
     * Index and span are fixed here, so every invocation reports the same pair.
     */
    public SpanActionCallback(Function2<? super Integer, ? super TextSpanModel, Unit> action, int index, TextSpanModel span) {
        super(0);
        this.action = (Function2<Integer, TextSpanModel, Unit>) action;
        this.index = index;
        this.span = span;
    }
}
