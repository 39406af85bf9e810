/*
 * Callback that writes the captured count into the given TextView as "x" plus the number.
 */
package app.call.ui2;

import android.widget.TextView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ReactionCountBinder extends Lambda implements Function1 {
    public final int count;

    public ReactionCountBinder(int i) {
        super(1);
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "it");
        int i = this.count;
        String str;
        // Cases: 0 or negative gives "x0"; 1 to 99 gives the number, so 42 gives "x42"; above 99
        // gives "x99+".
        if (i <= 0) {
            str = "x0";
        } else if (i <= 99) {
            str = "x" + i;
        } else if (i > 99) {
            str = "x99+";
        } else {
            str = "";
        }
        textView.setText(str);
        return Unit.INSTANCE;
    }
}
