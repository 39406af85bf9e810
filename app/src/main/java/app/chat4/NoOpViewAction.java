/*
 * Shared do-nothing view callback: it casts its argument to View and returns Unit, so a non-View
 * argument fails with ClassCastException.
 */
package app.chat4;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpViewAction extends Lambda implements Function1 {
    public static final NoOpViewAction INSTANCE = new NoOpViewAction();

    public NoOpViewAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        return Unit.INSTANCE;
    }
}
