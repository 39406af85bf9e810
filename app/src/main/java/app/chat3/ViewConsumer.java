/*
 * Single-argument function that casts its argument to View and returns Unit without acting on it;
 * an argument that is not a View fails the cast with ClassCastException.
 */
package app.chat3;

import android.view.View;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ViewConsumer extends Lambda implements Function1 {
    public static final ViewConsumer INSTANCE = new ViewConsumer();

    public ViewConsumer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        return Unit.INSTANCE;
    }
}
