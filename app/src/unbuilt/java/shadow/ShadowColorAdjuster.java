/*
 * Reads an enable flag, three colors and the display density once from the context. adjustColor
 * leaves a color unchanged unless the adjuster is enabled and the color matches the stored base
 * color. Otherwise it runs the color through helper calls weighted by a percentage that grows with
 * corner radius, passing the input's alpha to the last call.
 */
package shadow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import qb.c_2;
import u9.b_2;

public final class ShadowColorAdjuster {

    /**
     * Math.round(5.1) is 5, which is used as the alpha argument for the tint color.
     */
    public static final int BLUR_RADIUS = (int) Math.round(5.1d);

    public final boolean enabled;

    public final int color;

    public final int tintColor;

    public final int baseColor;

    public final float density;

    public ShadowColorAdjuster(Context context) {
        final Resources r = context.getResources();
        this.enabled = b_2.b(context, 2130969060, false);
        this.color = c_2.l(context, 2130969059, Color.TRANSPARENT);
        this.tintColor = c_2.l(context, 2130969058, Color.TRANSPARENT);
        this.baseColor = c_2.l(context, 2130968897, 0);
        this.density = r.getDisplayMetrics().density;
    }

    public int adjustColor(float cornerRadius, int baseColor) {
        if (!enabled) return baseColor;

        final int originColor = d0.a_2.d(baseColor, 255);
        if (originColor != this.baseColor) return baseColor;

        float percent;
        if (density <= 0F || cornerRadius <= 0F) {
            percent = 0F;
        } else {
            // Example: cornerRadius 8 at density 2 gives log1p(4) ≈ 1.609; times 4.5 plus 2 gives
            // ≈ 9.24, so percent ≈ 0.092. Reaching the cap of 1 needs a very large radius.
            percent = (float) Math.log1p(cornerRadius / density) * 4.5F + 2F;
            percent /= 100F;
            percent = Math.min(percent, 1F);
        }

        final int originAlpha = Color.alpha(baseColor);
        int result = d0.a_2.d(baseColor, 255);

        result = c_2.s(percent, result, color);

        if (percent > 0F && tintColor != Color.TRANSPARENT) {
            final int alphaTintColor = d0.a_2.d(tintColor, BLUR_RADIUS);
            result = d0.a_2.c(alphaTintColor, result);
        }

        // restore alpha
        return d0.a_2.d(result, originAlpha);
    }

}
