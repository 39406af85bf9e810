/*
 * Stops the captured broadcast ListView when invoked; it keeps no state of its own and only
 * forwards to stop().
 */
package app.chat;

import cn.jalvatra.android.widget.broadcast.ListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListViewRefresher extends Lambda<Unit> implements Function0<Unit> {
    public final ListView $listView;

    public ListViewRefresher(ListView listView) {
        super(0);
        this.$listView = listView;
    }

    @Override
    public final Unit invoke() {
        this.$listView.stop();
        return Unit.INSTANCE;
    }
}
