/*
 * Each time it is invoked, calls stop on the captured broadcast ListView and returns Unit; it does
 * no refreshing of its own.
 */
package app.local;

import cn.jalvatra.android.widget.broadcast.ListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListRefresher extends Lambda implements Function0 {
    public final ListView $listView;

    public ListRefresher(ListView listView) {
        super(0);
        this.$listView = listView;
    }

    @Override
    public final Object invoke() {
        this.$listView.stop();
        return Unit.INSTANCE;
    }
}
