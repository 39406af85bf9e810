/*
 * Writes a broadcast notice's lock time into the mLockTv TextView inside whichever ListView child
 * is currently shown.
 */
package app.local;

import android.view.View;
import android.widget.TextView;

import app.broadcast.BroadcastNotice;
import cn.jalvatra.android.R;
import cn.jalvatra.android.widget.broadcast.ListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LockScreenTextUpdater extends Lambda implements Function1 {
    public final ListView $listView;

    public LockScreenTextUpdater(ListView listView) {
        super(1);
        this.$listView = listView;
    }

    @Override
    public final Object invoke(Object obj) {
        BroadcastNotice broadcastNotice = (BroadcastNotice) obj;
        Intrinsics.checkNotNullParameter(broadcastNotice, "$this$null");
        TextView textView = null;
        View currentShowChildView = this.$listView.getCurrentShowChildView();
        // If no child is showing, or the child has no such TextView, nothing changes.
        if (currentShowChildView != null) {
            textView = (TextView) currentShowChildView.findViewById(R.id.mLockTv);
        }
        if (textView != null) {
            // The text is the fixed prefix, then lockSeconds, then "s"; a lockSeconds of 5 gives
            // the prefix followed by "5s".
            textView.setText("锁屏" + broadcastNotice.lockSeconds + "s");
        }
        return Unit.INSTANCE;
    }
}
