package app.launcher;

import android.view.View;
import android.view.WindowInsets;

import app.ui4.RelativePadding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.view.t1_2;

/**
 * Sets only the top padding from the system-window inset and keeps left, right and bottom padding.
 * The insets are returned exactly as received.
 */
public final class PaddingInsetsListener extends Lambda<t1_2> implements Function3<View, t1_2, RelativePadding, t1_2> {
    public final String mode;

    @Override
    public final t1_2 invoke(View v, t1_2 insets, RelativePadding padding) {
        int top;
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(padding, "padding");
        WindowInsets windowInsets = insets.h();
        // Throws if the wrapper holds no platform WindowInsets.
        Intrinsics.checkNotNull(windowInsets);
        // The "me" and "match" pages draw under the status bar, so they get no top inset
        if (!Intrinsics.areEqual(this.mode, "me")) {
            if (!Intrinsics.areEqual(this.mode, "match")) {
                top = windowInsets.getSystemWindowInsetTop();
                v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        }
        // Setting 0 explicitly overwrites any top padding the view already had.
        top = 0;
        v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), v.getPaddingBottom());
        return insets;
    }

    public PaddingInsetsListener(String mode) {
        super(3);
        this.mode = mode;
    }
}
