/*
 * Supplies the color parsed from "#333333" as a boxed int. DiamondsAdapter's lazy field evaluates
 * it once, for the count text of unselected rows.
 */
package app.charge;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrimaryTextColorSupplier extends Lambda implements Function0 {
    public static final PrimaryTextColorSupplier INSTANCE = new PrimaryTextColorSupplier();

    @Override
    public final Object invoke() {
        return Integer.valueOf(Color.parseColor("#333333"));
    }

    public PrimaryTextColorSupplier() {
        super(0);
    }
}
