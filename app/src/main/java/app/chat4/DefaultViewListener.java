/*
 * A shared one-argument Kotlin function that casts its argument to View and returns Unit without
 * acting on it; addImageItem assigns its instance briefly.
 */
package app.chat4;

import android.view.View;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DefaultViewListener extends Lambda implements Function1 {
    public static final DefaultViewListener instance = new DefaultViewListener();

    public DefaultViewListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        return Unit.INSTANCE;
    }
}
