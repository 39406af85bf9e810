/*
 * Holds the suspended state of ChatSessionPage2.unlockFreeChat between resumptions: the step
 * label, the last result and the page. Each resume stores the result and sets the label's sign
 * bit, which marks a resume, then calls unlockFreeChat again with this object.
 */
package chat.session;

import sc.Continuation;
import uc.ContinuationImpl;
import uc.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.features.session.ChatSessionPage", f = "ChatSessionPage.kt", l = {732, 734}, m = "unlockFreeChat")
public final class UnlockFreeChatContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ChatSessionPage2 session;
    public final ChatSessionPage2 page;

    public UnlockFreeChatContinuation(ChatSessionPage2 chatSessionPage, Continuation<? super UnlockFreeChatContinuation> continuation) {
        super(continuation);
        this.page = chatSessionPage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatSessionPage2.unlockFreeChat(this.page, null, null, this);
    }
}
