/*
 * Supplies the color parsed from "#999999" as a boxed int. DiamondsAdapter's lazy field evaluates
 * it once, for the price text of unselected rows.
 */
package app.charge;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryTextColorSupplier extends Lambda implements Function0 {
    public static final SecondaryTextColorSupplier INSTANCE = new SecondaryTextColorSupplier();

    @Override
    public final Object invoke() {
        return Integer.valueOf(Color.parseColor("#999999"));
    }

    public SecondaryTextColorSupplier() {
        super(0);
    }
}
