package app.chat.sender

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.coroutines.Continuation
import pb.chat.Chat
import pb.chat.ChatMessage
import chat.ui.MessageRenderer
import pub.fury.im.scaffold.message.epoxy.MessageController
import scope.task.CoroutineScopes
import scope.task.QueryJob

/** The message controller with the compiled VIP selector as its user filter. */
fun MessageController(context: Context, userFilter: VipUserSelector, renderer: MessageRenderer): MessageController =
    MessageController(context, { user -> userFilter.invoke(user) as Boolean }, renderer)

/** The recall task with the compiled "recall done" callback. */
fun RecallMessageJob(
    chat: Chat,
    messageId: Long,
    message: ChatMessage,
    recallDone: RecallDoneCallback,
    continuation: Continuation<in RecallMessageJob>?,
): RecallMessageJob = RecallMessageJob(chat, messageId, message, { recallDone.invoke(); Unit }, continuation)

/** An observer that hands each list state to the compiled list updater. */
fun Observer(updater: MessageListUpdater): Observer<Any?> = Observer { updater.invoke(it) }

/**
 * The found chat (the finder maps the chat list to the fragment's current chat) to [observer]:
 * null when the list lacks it (emptied at a logout), which CurrentChatSetter ignores.
 */
fun LiveData<Any>.observe(owner: LifecycleOwner, observer: Observer<Chat?>) =
    observe(owner) { observer.onChanged(it as Chat?) }

/**
 * Starts the compiled list-loading job on [host]; the job is a suspend block on a Context (it
 * casts its receiver to one), so it runs on the fragment's context.
 */
@Suppress("UNCHECKED_CAST")
fun CoroutineScopes.Companion.launch(host: MessageListFragment, job: InitListDataJob): QueryJob =
    launch(host, 0L) { (job as suspend Context.() -> Any?).invoke(host.requireContext()) }
