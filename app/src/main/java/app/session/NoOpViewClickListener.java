/*
 * Shared one-argument callback that accepts a View, does nothing with it and returns Unit.
 */
package app.session;

import android.view.View;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpViewClickListener extends Lambda implements Function1 {
    public static final NoOpViewClickListener instance = new NoOpViewClickListener();

    public NoOpViewClickListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails for an argument that is not a View, while null passes the cast.
        View view = (View) obj;
        return Unit.INSTANCE;
    }
}
