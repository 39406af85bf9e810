/*
 * Two-argument function that casts its first argument to View and unboxes its second as a Boolean,
 * then returns Unit with no further effect. A null second argument throws NullPointerException on
 * unboxing.
 */
package app.chat3;

import android.view.View;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ViewVisibilityHandler extends Lambda implements Function2 {
    public static final ViewVisibilityHandler INSTANCE = new ViewVisibilityHandler();

    public ViewVisibilityHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        ((Boolean) obj2).booleanValue();
        return Unit.INSTANCE;
    }
}
