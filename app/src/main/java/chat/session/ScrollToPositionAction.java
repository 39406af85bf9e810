/*
 * Takes an Int position and launches MoreActionCoroutine for it on the page through
 * CoroutineScopes.launch with 0L. It returns Unit at once without waiting for the coroutine.
 */
package chat.session;

import scope.task.CoroutineScopes;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScrollToPositionAction extends Lambda implements Function1 {

    public final ChatSessionPage page;

    public ScrollToPositionAction(ChatSessionPage page) {
        super(1);
        this.page = page;
    }

    @Override
    public final Object invoke(Object obj) {
        int scroll_position = ((Number) obj).intValue();
        ChatSessionPage page = this.page;
        CoroutineScopes.launch(page, 0L, new MoreActionCoroutine(page, scroll_position, null));
        return Unit.INSTANCE;
    }
}
