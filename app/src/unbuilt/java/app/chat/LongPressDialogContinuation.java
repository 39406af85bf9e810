/*
 * Continuation object for ChatListPage.showLongPressedDialog$suspendImpl. On resume, invokeSuspend
 * stores the incoming result and sets the sign bit of label with Integer.MIN_VALUE. It then calls
 * showLongPressedDialog$suspendImpl again with this object as the continuation, so that method can
 * continue from the stored label and fields instead of starting over.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import pb.chat.Chat;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.chat.ChatListPage", f = "ChatListPage.kt", l = {
        600, 606, 608, 628, 636}, m = "showLongPressedDialog$suspendImpl")
public final class LongPressDialogContinuation extends ContinuationImpl {
    // Values kept across suspension points of showLongPressedDialog
    public ChatListPage savedPage;
    public Chat savedChat;
    public Object result;
    public int label;
    public final ChatListPage page;

    public LongPressDialogContinuation(ChatListPage owner, Continuation<? super LongPressDialogContinuation> $completion) {
        super((Continuation) $completion);
        this.page = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChatListPage.showLongPressedDialog$suspendImpl(page, (Chat) null, (Continuation) this);
    }
}
