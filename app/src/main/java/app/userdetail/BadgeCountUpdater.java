/*
 * Kotlin one-argument function that sets a capped, "x"-prefixed count label on the TextView it is
 * invoked with, then returns Unit.
 */
package app.userdetail;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BadgeCountUpdater extends Lambda implements Function1 {
    public final int count;

    public BadgeCountUpdater(int count) {
        super(1);
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        String labelValue;
        // Zero and negative counts show "x0". Counts from 1 to 99 show the exact value, so 42
        // gives "x42". Any count of 100 or more shows "x99+".
        if (count <= 0) {
            labelValue = "x0";
        }
        else if (count <= 99) {
            labelValue = "x" + count;
        }
        else {
            labelValue = count > 99 ? "x99+" : "";
        }

        textView.setText(labelValue);
        return Unit.INSTANCE;
    }
}
