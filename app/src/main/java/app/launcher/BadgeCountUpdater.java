/*
 * Formats a count into a TextView badge. Large counts are capped to a fixed label, and the badge
 * is hidden when there is nothing to show.
 */
package app.launcher;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BadgeCountUpdater extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final long count;

    /**
     * A null view is ignored. For example, 150 shows "99+" and 7 shows "7", and both make the view
     * VISIBLE (0). A count of 0, or any negative count, sets GONE (8) and leaves the text at "0".
     */
    @Override
    public final Unit invoke(TextView it) {
        String str;
        if (it != null) {
            long count = this.count;
            if (count > 99L) {
                it.setVisibility(0);
                str = "99+";
            } else {
                if (count > 0L) {
                    it.setVisibility(0);
                    str = String.valueOf(count);
                } else {
                    it.setVisibility(8);
                    str = "0";
                }
            }
            it.setText(str);
        }
        return Unit.INSTANCE;
    }

    public BadgeCountUpdater(long count) {
        super(1);
        this.count = count;
    }
}
