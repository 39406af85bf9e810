package app.party

import android.content.Context
import chat.ui.MessageRenderer
import pb.user.UserInfo
import pub.fury.im.scaffold.message.epoxy.MessageController

/**
 * The message controller with [VipUserFilter] as its user filter: VipUserFilter is an untyped
 * R8 lambda, so its VIP flag is read through a typed one.
 */
internal fun MessageController(
    context: Context,
    userFilter: VipUserFilter,
    renderer: MessageRenderer
): MessageController = MessageController(
    context,
    { user: UserInfo -> userFilter.invoke(user) as Boolean },
    renderer
)
