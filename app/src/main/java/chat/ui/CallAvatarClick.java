/*
 * Avatar click action for call items from ChatMessageRenderer.addCallItem, handing the message's
 * user and the renderer's context to onUserClick.
 */
package chat.ui;

import kotlin.jvm.internal.Lambda;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import pb.user.UserInfo;

import pb.chat.ChatMessage;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CallAvatarClick extends Lambda implements Function1 {
    public final ChatMessageRenderer renderer;
    public final ChatMessage message;

    public CallAvatarClick(ChatMessage message, ChatMessageRenderer renderer) {
        super(1);
        this.renderer = renderer;
        this.message = message;
    }

    @Override
    public final Object invoke(Object view) {
        // Read at click time rather than captured when the item was built, so clearCallbacks turns
        // this click into a no-op.
        Function2 onUserClick = renderer.onUserClick;
        if (onUserClick != null) {
            Context context = renderer.getContext();
            UserInfo user = message.getUser();
            // Kotlin's check throws a NullPointerException naming message.user if getUser returned
            // null.
            Intrinsics.checkNotNullExpressionValue(user, "message.user");
            onUserClick.invoke(context, user);
        }
        return Unit.INSTANCE;
    }
}
