package app.raltetor

import cn.jalvatra.android.api.user.UserInfo
import cn.jalvatra.android.features.kingkong.chat.raltetor.RalteTorController

/*
 * The page's click handlers are compiled lambdas (raw Function1 over a UserInfo); these hand each
 * one to the controller's typed setter as the (UserInfo) -> Unit it stands for.
 */

@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.asUserClick(): (UserInfo) -> Unit {
    val handler = this as Function1<UserInfo, Any?>
    return { user -> handler(user) }
}

internal fun RalteTorController.setOnSayHiClick(handler: PermissionRequestHandler) = setOnSayHiClick(handler.asUserClick())

internal fun RalteTorController.setOnChatClick(handler: SayHiRequestHandler) = setOnChatClick(handler.asUserClick())

internal fun RalteTorController.setOnItemClick(handler: SayHiSyncHandler) = setOnItemClick(handler.asUserClick())

internal fun RalteTorController.setOnVoiceClick(handler: SayHiCacheHandler) = setOnVoiceClick(handler.asUserClick())
