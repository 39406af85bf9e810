/*
 * Block applied to a RecyclerView that scrolls it vertically as far as it can go. The single
 * INSTANCE is shared.
 */
package app.chat4;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollToEndAction extends Lambda implements Function1 {
    public static final ScrollToEndAction INSTANCE = new ScrollToEndAction();

    public ScrollToEndAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        RecyclerView $this$recyclerView = (RecyclerView) it;
        Intrinsics.checkNotNullParameter($this$recyclerView, "$this$recyclerView");
        // Integer.MAX_VALUE asks for the largest possible downward scroll. The layout manager
        // stops at the end of the content, so the list lands on its last item whatever its length.
        $this$recyclerView.scrollBy(0, Integer.MAX_VALUE);
        return Unit.INSTANCE;
    }
}
