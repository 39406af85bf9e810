package chat.session;

import scope.task.CoroutineScopes;

public final class ScrollToPositionAction extends bd.l_2 implements ad.l_2 {

    public final ChatSessionPage2 page;

    public ScrollToPositionAction(ChatSessionPage2 page) {
        super(1);
        this.page = page;
    }

    @Override
    public final Object m(Object obj) {
        // The argument must be a Number, or this throws ClassCastException; fractional values are
        // truncated by intValue.
        int scroll_position = ((Number) obj).intValue();
        ChatSessionPage2 page = this.page;
        // The position is only handed to MoreActionCoroutine, launched on page; nothing else runs
        // synchronously here.
        CoroutineScopes.LaunchKt.launch(page, 0L, new MoreActionCoroutine(page, scroll_position, null), 7);
        return pc.m_2.a;
    }
}
