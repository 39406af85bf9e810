package app.chat2

import app.net.Request2
import pb.chat.ChatListRequest
import pub.fury.meta.Failure

/**
 * [ChatRepo.fetchChatList] with a handler for failures only: a completed load (null failure)
 * does not reach it.
 */
suspend fun ChatRepo.fetchChatList(request: Request2<ChatListRequest>, onFailure: (Failure) -> Unit) =
  fetchChatList(request) { failure: Failure? -> if (failure != null) onFailure(failure) }
