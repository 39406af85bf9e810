package app.message

import pb.user.UserInfo

/** This user's price for a video or voice call, in coins (the per-user call price of the chat). */
fun UserInfo.getCallPriceFor(video: Boolean): Long = ChatMessageUtilsKt.getCallPriceFor(this, video)
