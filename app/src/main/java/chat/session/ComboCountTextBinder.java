/*
 * Writes a combo label into a TextView from the stored count. A count of zero or less gives "x0".
 * A count from 1 to 99 gives "x" and the number, so 5 gives "x5". Anything above 99, such as 150,
 * gives "x99+".
 */
package chat.session;

import android.widget.TextView;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ComboCountTextBinder extends Lambda implements Function1 {
    public final int count;

    public ComboCountTextBinder(int count) {
        super(1);
        this.count = count;
    }

    @Override
    public final Object invoke(Object arg) {
        TextView textView = (TextView) arg;
        Intrinsics.checkNotNullParameter(textView, "it");
        int count = this.count;
        textView.setText(count <= 0 ? "x0" : count <= 99 ? "x" + count : count > 99 ? "x99+" : "");
        return Unit.INSTANCE;
    }
}
