/*
 * ClickableSpan that draws its text with a fixed color, bold flag and underline flag, and runs a
 * Kotlin callback when clicked; every constructor ends in the four-argument one.
 */
package linkspan;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class StyledLinkSpan extends ClickableSpan {
    public final boolean bold;
    public final Function0<Unit> callback;
    public final int color;
    public final boolean underline;

    // Bit 0 of defaults selects the default color, bit 1 makes the text bold.
    public StyledLinkSpan(int color, Function0 callback, int defaults) {
        // Underline is always off here. Example: defaults 3 gives the default color in bold, while
        // defaults 0 keeps the given color without bold.
        this((defaults & 1) != 0 ? Color.parseColor("#FFFD326E") : color, (defaults & 2) != 0, false, callback);
    }

    /** A bold, not underlined link in [color]; the defaults the Kotlin callers leave out. */
    public StyledLinkSpan(int color, Function0<Unit> callback) {
        this(color, true, false, callback);
    }

    public StyledLinkSpan(int color, boolean bold, boolean underline, Function0<Unit> callback) {
        this.color = color;
        this.bold = bold;
        this.underline = underline;
        this.callback = callback;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // A null callback throws NullPointerException on click; the clicked view is not passed on.
        this.callback.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super.updateDrawState is not called, so ClickableSpan's link color and forced underline
        // never apply; these three fields alone decide the look.
        ds.setColor(this.color);
        ds.setFakeBoldText(this.bold);
        ds.setUnderlineText(this.underline);
    }
}
