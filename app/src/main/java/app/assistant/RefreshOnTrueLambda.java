/*
 * Triggers a view-model refresh on SayHiReplyEditPage2 when the argument is Boolean.TRUE, and does
 * nothing for false or null.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RefreshOnTrueLambda extends Lambda implements Function1 {
    public final SayHiReplyEditPage2 this$0;

    public RefreshOnTrueLambda(SayHiReplyEditPage2 sayHiReplyEditPage2) {
        super(1);
        this.this$0 = sayHiReplyEditPage2;
    }

    @Override // ad.Function1
    public final Object invoke(Object obj) {
        // Comparing through areEqual avoids unboxing, so null is treated like false rather than
        // throwing.
        if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
            SayHiReplyEditPage2 sayHiReplyEditPage2 = this.this$0;
            sayHiReplyEditPage2.getViewModel().refresh();
        }
        return Unit.INSTANCE;
    }
}
