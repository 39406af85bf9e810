/*
 * Scrolls a PartyMsgListPage's RecyclerView to the last item of the page's adapter, and logs the
 * chosen position.
 */
package app.party;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ScrollToPositionAction extends Lambda implements Function1 {
    public final PartyMsgListPage page;

    public ScrollToPositionAction(PartyMsgListPage partyMsgListPage) {
        super(1);
        this.page = partyMsgListPage;
    }

    @Override
    public final Object invoke(Object value) {
        RecyclerView recyclerView = (RecyclerView) value;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");
        int defaultInt = PartyMsgListPage.defaultInt;
        RecyclerView.Adapter adapter = this.page.adapter;
        int index;
        if (adapter != null) {
            // The last index is count minus one, clamped at zero: 25 items give 24, while an empty
            // adapter gives max(-1, 0) = 0, the same as a missing adapter.
            index = Math.max(adapter.getItemCount() - 1, 0);
        } else {
            index = 0;
        }
        if (com.google.gson.internal.g_2.b) {
            String text = "scroll to position " + index;
            if (text != null) {
                Log.d("MESSAGE/P", text.toString());
            }
        }
        // scrollToPosition brings the item into view without animating.
        recyclerView.scrollToPosition(index);
        return Unit.INSTANCE;
    }
}
