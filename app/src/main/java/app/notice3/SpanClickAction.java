/*
 * Click action for one keyword link. It keeps its row model and keyword position, and reads
 * onSpanClicked at tap time rather than at bind time. A callback replaced or cleared after binding
 * therefore takes effect, and a null callback makes the tap do nothing.
 */
package app.notice3;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SpanClickAction extends Lambda implements Function0 {
    public final NoticeItem item;
    public final int position;

    public SpanClickAction(NoticeItem item, int position) {
        super(0);
        this.item = item;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        Function1<? super Integer, Unit> onSpanClicked = this.item.onSpanClicked;
        if (onSpanClicked != null) {
            onSpanClicked.invoke(this.position);
        }
        return Unit.INSTANCE;
    }
}
