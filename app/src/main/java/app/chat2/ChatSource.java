/*
 * A suspending fetch of one chat by id, plus a way to push a chat in.
 */
package app.chat2;

import kotlin.coroutines.Continuation;

import pb.chat.Chat;

import app.result.Result;

public interface ChatSource {

    Object fetchChat(long chatId, Continuation<? super Result<Chat>> continuation);

    public void push(Chat chat);
}
