/*
 * Say-hi callback given to the timeline page. It records "action_sayhi" as the owner's
 * pendingRoute and then raises the owner's say-hi event.
 */
package app.userdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SayHiCallback extends Lambda implements Function0 {
    public final UserDetailFragment owner;

    public SayHiCallback(UserDetailFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        UserDetailFragment owner = this.owner;
        // The route is stored before the event fires, so code reacting to the event can already
        // read it.
        owner.pendingRoute = "action_sayhi";
        owner.getUserViewModel().sayHiEvent.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
