/*
 * Window-insets handler that changes only a view's top padding. The top padding comes from the
 * system-window inset, or is zero for certain page modes. The insets are returned unchanged, so
 * they are not consumed here.
 */
package app.launcher;

import android.view.View;
import android.view.WindowInsets;

import app.ui4.RelativePadding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener extends Lambda<WindowInsetsCompat> implements Function3<View, WindowInsetsCompat, RelativePadding, WindowInsetsCompat> {
    public final String mode;

    @Override
    public final WindowInsetsCompat invoke(View v, WindowInsetsCompat insets, RelativePadding padding) {
        int top;
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(padding, "padding");
        WindowInsets windowInsets = insets.toWindowInsets();
        // toWindowInsets can return null. In that case this check throws immediately, so the
        // padding code never runs with a null value.
        Intrinsics.checkNotNull(windowInsets);
        // The "me" and "match" pages draw under the status bar, so they get no top inset
        if (!Intrinsics.areEqual(this.mode, "me")) {
            // A null mode matches neither string, so it takes the inset path. For example, a 63 px
            // inset in any other mode gives top padding 63 and keeps the existing left, right and
            // bottom padding.
            if (!Intrinsics.areEqual(this.mode, "match")) {
                top = windowInsets.getSystemWindowInsetTop();
                v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        }
        top = 0;
        v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), v.getPaddingBottom());
        return insets;
    }

    public PaddingInsetsListener(String mode) {
        super(3);
        this.mode = mode;
    }
}
