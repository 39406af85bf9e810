/*
 * Holds the suspended state of ChatRepo.loadChatListRequest: label, the latest result and the
 * callback. Resuming stores the result and sets the sign bit of label while keeping its low bits.
 * It then re-enters loadChatListRequest with null arguments, so the state it resumes from lives in
 * these fields.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "pub.fury.im.data.chat.ChatRepo",
        f = "ChatRepo.kt",
        l = {550},
        m = "loadChatListRequest"
)
public final class LoadChatListRequestContinuation extends ContinuationImpl {
    public final ChatRepo repo;
    public int label;
    public Object result;
    public Function1 callback;

    public LoadChatListRequestContinuation(ChatRepo chatRepo, Continuation<? super LoadChatListRequestContinuation> completion) {
        super((Continuation) completion);
        this.repo = chatRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChatRepo.loadChatListRequest(repo, null, null, this);
    }
}
