/*
 * Holds the suspended state of ChatRepo.callbackResult between its suspension points: label, the
 * latest result, the callback data and the response. Resuming stores the result and sets the sign
 * bit of label while keeping its low bits. It then calls callbackResult again with null arguments,
 * so the state it resumes from lives in these fields.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.result.Result;

@DebugMetadata(
        c = "pub.fury.im.data.chat.ChatRepo",
        f = "ChatRepo.kt",
        l = {454, 456},
        m = "callbackResult"
)
public final class CallbackResultContinuation extends ContinuationImpl {
    public final ChatRepo repo;
    public int label;
    public Object result;
    public Object callbackData;
    public Result response;

    public CallbackResultContinuation(ChatRepo chatRepo, Continuation<? super CallbackResultContinuation> completion) {
        super((Continuation) completion);
        this.repo = chatRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChatRepo.callbackResult(this.repo, null, null, null, this);
    }
}
