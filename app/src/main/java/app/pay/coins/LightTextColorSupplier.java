/*
 * A shared no-argument function that returns the colour #999999 as a boxed int, in the same form
 * as DarkTextColorSupplier for use with Lazy.
 */
package app.pay.coins;

import android.graphics.Color;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LightTextColorSupplier extends Lambda implements Function0 {
    public static final LightTextColorSupplier INSTANCE = new LightTextColorSupplier();

    public LightTextColorSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Color.parseColor("#999999");
    }
}
