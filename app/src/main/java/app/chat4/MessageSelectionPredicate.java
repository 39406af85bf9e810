package app.chat4;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pb.chat.ChatMessage;

/**
 * Asks the controller's messageSelector about this view and message.
 * (The selector is the renderer's onItemLongClick, the long press every other message row hands on to.)
 */
public final class MessageSelectionPredicate extends Lambda implements Function1 {
    public final MessageController2 this$0;
    public final ChatMessage $message;

    public MessageSelectionPredicate(MessageController2 controller, ChatMessage chatMessage) {
        super(1);
        this.this$0 = controller;
        this.$message = chatMessage;
    }

    @Override
    public final Object invoke(Object it) {
        View view = (View) it;
        Function2 function2 = this.this$0.onItemLongClick;
        Boolean result;
        if (function2 != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            result = (Boolean) function2.invoke(view, this.$message);
        } else {
            result = null;
        }
        // Null, not false, means no selector is set, so callers must handle a null result.
        return result;
    }
}
