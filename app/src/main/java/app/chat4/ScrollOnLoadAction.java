/*
 * Deferred action that, when run, asks the captured page to apply the shared scroll-to-end block
 * to its list through recyclerView.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollOnLoadAction extends Lambda implements Function0 {
    public final ChatMsgListPage this$0;

    public ScrollOnLoadAction(ChatMsgListPage chatMsgListPage) {
        super(0);
        this.this$0 = chatMsgListPage;
    }

    @Override
    public final Object invoke() {
        // The stateless singleton is reused, so each run builds no new block.
        ScrollToEndAction scrollToEndAction = ScrollToEndAction.INSTANCE;
        this.this$0.recyclerView(scrollToEndAction);
        return Unit.INSTANCE;
    }
}
