/*
 * A shared no-argument function that returns the colour #333333 as a boxed int, in a form that
 * suits a Lazy initializer.
 */
package app.pay.coins;

import android.graphics.Color;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DarkTextColorSupplier extends Lambda implements Function0 {
    public static final DarkTextColorSupplier INSTANCE = new DarkTextColorSupplier();

    public DarkTextColorSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Color.parseColor("#333333");
    }
}
