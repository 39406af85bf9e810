package app.chat2

import kotlin.coroutines.Continuation
import pub.fury.meta.Failure

// LoadNewMessageAction keeps the handler as a Function2 on Exception; it only passes it on to the message-list fetch.

/** The task as ChatRepo starts it: the failure handler is a suspend lambda, the coroutine machinery supplies the completion. */
@Suppress("UNCHECKED_CAST")
internal fun LoadNewMessageAction(
  chatId: Long,
  userId: Long,
  refresh: Boolean,
  onFailure: (suspend Failure.() -> Unit)?
): LoadNewMessageAction =
  LoadNewMessageAction(chatId, userId, refresh, onFailure as Function2<Exception, Continuation<Unit>, Any?>?, null)
