package chat.session

import android.content.Context
import app.navigation.ModalRouter
import cn.jalvatra.android.config.GiftSpec
import pb.chat.ChatLockInfo

/** Resolves the chat's lock (the free-chat unlock flow) from a click on the page. */
suspend fun ChatSessionPage.resolveLockInfo(context: Context, lockInfo: ChatLockInfo) =
    ChatSessionPage.resolveLockInfo(this, context, lockInfo)

/** Opens [destination] with [args] on the router installed now. */
fun ModalRouter.navigate(destination: String, args: Map<String, Any?>?) =
    ModalRouter.getInstance().pushRoute(destination, args, null, null)

/** The gift's title as the send toast shows it: its name. */
val GiftSpec.title: String?
    get() = name
