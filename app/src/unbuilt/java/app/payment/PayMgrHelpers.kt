package app.payment

import app.message.ChatMessageUtilsKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pb.user.UserInfo

/** This user's price for a video or voice call, in coins (the per-user call price of the chat). */
internal fun UserInfo.getCallPriceFor(video: Boolean): Long = ChatMessageUtilsKt.getCallPriceFor(this, video)

/** Starts [block] on the main thread without waiting for it (PayMgr hands the charge dialog over this way). */
internal fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = MainScope().launch(block = block)
