package app.party;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToBottomAction extends bd.l_2 implements ad.l_2 {
    public final PartyMsgListPage page;

    public ScrollToBottomAction(PartyMsgListPage partyMsgListPage) {
        super(1);
        this.page = partyMsgListPage;
    }

    @Override
    public final Object m(Object value) {
        RecyclerView recyclerView = (RecyclerView) value;
        bd.k_2.f(recyclerView, "$this$recyclerView");
        // Scrolling by Integer.MAX_VALUE moves as far down as the list allows.
        recyclerView.scrollBy(0, Integer.MAX_VALUE);
        // Clearing loadingMore marks the delayed scroll as done.
        this.page.loadingMore = false;
        return pc.m_2.a;
    }
}
