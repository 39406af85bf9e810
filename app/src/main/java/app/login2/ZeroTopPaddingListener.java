/*
 * Stateless three-argument callback that LoginPage hands to applyPaddingListener for its root
 * layout. It is shared through the single INSTANCE.
 */
package app.login2;

import android.view.View;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

public final class ZeroTopPaddingListener extends Lambda implements Function3 {
    public static final ZeroTopPaddingListener INSTANCE = new ZeroTopPaddingListener();

    public ZeroTopPaddingListener() {
        // super(3) declares an arity of 3, matching Function3.
        super(3);
    }

    // Drops the top padding and hands the insets on unchanged
    @Override
    public final Object invoke(Object view, Object insets, Object padding) {
        // The first argument must be a View, or the cast throws ClassCastException.
        View view2 = (View) view;
        view2.setPadding(view2.getPaddingLeft(), 0, view2.getPaddingRight(), view2.getPaddingBottom());
        return insets;
    }
}
