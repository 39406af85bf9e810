/*
 * Ends ChatListPage's pull-to-refresh after a load. It passes the Failure, which may be null, to
 * RefreshEnabler, which marks the refresh successful only when no failure came back.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.meta.Failure;

public final class FailureRefreshHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChatListPage this$0;

    public FailureRefreshHandler(ChatListPage chatListPage) {
        super(1);
        this.this$0 = chatListPage;
    }

    @Override
    public final Unit invoke(Object obj) {
        this.this$0.withRefreshLayout(new RefreshEnabler((Failure) obj));
        return Unit.INSTANCE;
    }
}
