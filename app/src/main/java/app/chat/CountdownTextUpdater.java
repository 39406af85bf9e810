/*
 * Writes a broadcast item's countdown into the countdown label of whichever child the ListView is
 * currently showing.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import cn.jalvatra.android.R;
import cn.jalvatra.android.widget.broadcast.ListView;

import broadcast.BroadcastItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountdownTextUpdater extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ListView $listView;

    public CountdownTextUpdater(ListView listView) {
        super(1);
        this.$listView = listView;
    }

    @Override
    public final Unit invoke(Object obj) {
        BroadcastItem broadcastItem = (BroadcastItem) obj;
        TextView textView = null;
        View currentShowChildView = this.$listView.getCurrentShowChildView();
        // If no child is shown, or the child has no countdown label, textView stays null and
        // nothing is written.
        if (currentShowChildView != null) {
            textView = (TextView) currentShowChildView.findViewById(R.id.user_countdown);
        }
        if (textView != null) {
            // The text is a fixed prefix, the number and an s, e.g. countdown 5 shows the prefix
            // then 5s. The number comes from the argument, not from the shown child.
            textView.setText("\u9501\u5c4f" + broadcastItem.countdown + "s");
        }
        return Unit.INSTANCE;
    }
}
