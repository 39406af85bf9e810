/*
 * Ignores its argument and returns the VIP flag of the fragment's chat user, read fresh on each
 * call.
 */
package app.chat.sender;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VipUserSelector extends Lambda implements Function1 {
    public final MessageListFragment this$0;

    public VipUserSelector(MessageListFragment messageListFragment) {
        super(1);
        this.this$0 = messageListFragment;
    }

    public final Object invoke(Object obj) {
        return this.this$0.getChat().getUser().getIsVip();
    }
}
