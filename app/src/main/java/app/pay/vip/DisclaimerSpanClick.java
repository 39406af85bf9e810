/*
 * Handles a tap on a span of the disclaimer text. It takes the span text and its rich-text action,
 * requires both to be non-null, and starts the link-opening coroutine for that action on the main
 * dispatcher.
 */
package app.pay.vip;

import kotlin.jvm.internal.Lambda;
import richtext.RichTextAction;
import unnamed.DispatchLauncher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

public final class DisclaimerSpanClick extends Lambda implements Function2 {

    public final VipModal this$0;

    public DisclaimerSpanClick(VipModal vipModal) {
        super(2);
        this.this$0 = vipModal;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        String string = (String) object;
        RichTextAction action = (RichTextAction) object2;
        Intrinsics.checkNotNullParameter(string, "span");
        Intrinsics.checkNotNullParameter(action, "action");

        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Passing a null continuation works because invoke builds a fresh instance bound to
        // whatever continuation it is called with.
        DispatchLauncher.launch(Dispatchers.getMain(), new DisclaimerLinkCoroutine(this.this$0, action, null));
        return Unit.INSTANCE;
    }
}
