/*
 * Opens a chat with one given user through ChatRepo.startChat. It can be called as a plain
 * no-argument function or run as the block of a launched task.
 */
package app.party2;

import app.chat2.ChatRepo;

import cn.jalvatra.android.api.user.UserInfo;

import scope.task.LaunchScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ChatOpener extends Lambda<Object> implements Function0<Object>, Function2<LaunchScope, Continuation<? super Unit>, Object> {
    public final UserInfo userInfo;

    public ChatOpener(UserInfo userInfo) {
        super(0);
        this.userInfo = userInfo;
    }

    @Override
    public final Unit invoke() {
        // Only the id is passed on; no other part of the UserInfo is read.
        ChatRepo.Companion.startChat(this.userInfo.getId());
        return Unit.INSTANCE;
    }

    /** The form CoroutineScopes.launch runs it in: opens the chat when the launched task starts. */
    @Override
    public final Object invoke(LaunchScope scope, Continuation<? super Unit> continuation) {
        // The scope and continuation are ignored and nothing suspends, so the task finishes as
        // soon as startChat returns.
        return invoke();
    }
}
