/*
 * Toolbar elevation callback that converts a dp value to pixels and sets the result as the card's
 * elevation; for example, 4 dp on a density-2 screen becomes 8 px.
 */
package app.webpage;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.SizeUtils;

public final class LegacyElevationApplier extends Lambda implements Function1 {
    public final MaterialCardView card;
    public final Object invoke(Object obj) {
        // intValue truncates a fractional value before conversion, so 2.7 dp is treated as 2 dp.
        float fDpToPx = SizeUtils.dp2px(((Number) obj).intValue());
        MaterialCardView materialCardView = this.card;
        materialCardView.setCardElevation(fDpToPx);
        return Unit.INSTANCE;
    }
    public LegacyElevationApplier(MaterialCardView materialCardView) {
        super(1);
        this.card = materialCardView;
    }
}
