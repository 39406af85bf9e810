package app.notice3;

import pc.m_2;

public final class SpanClickAction extends bd.l_2 implements ad.a_2 {
    public final NoticeItem item;
    public final int position;

    public SpanClickAction(NoticeItem item, int position) {
        super(0);
        this.item = item;
        this.position = position;
    }

    @Override
    public final Object C() {
        // The callback is read when the span is tapped, so one cleared after binding is skipped.
        ad.l_2<? super Integer, m_2> onSpanClicked = this.item.onSpanClicked;
        if (onSpanClicked != null) {
            onSpanClicked.m(this.position);
        }
        return m_2.a;
    }
}
