/*
 * A shared one-argument Kotlin function that casts its argument to View and returns Unit; an
 * argument that is not a View fails the cast.
 */
package app.chat4;

import android.view.View;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpViewListener extends Lambda implements Function1 {
    public static final NoOpViewListener instance = new NoOpViewListener();

    public NoOpViewListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        return Unit.INSTANCE;
    }
}
