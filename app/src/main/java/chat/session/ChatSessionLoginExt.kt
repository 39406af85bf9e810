package chat.session

import app.config.ConfigManager
import app.login.LoginManager

/**
 * The gift button of the session page shows only when the shop config offers gifts to send
 * (no shop config loaded: none).
 */
fun LoginManager.isGiftEnabled(): Boolean = ConfigManager.shopGifts.isNotEmpty()

/**
 * The number of messages the signed-in user may send in one session before its input bar is
 * taken away; 0 means no quota. Nothing in the app's config carries it yet, so it holds what was
 * last set through [setChatQuota].
 */
fun LoginManager.chatQuota(): Int = ChatQuotaStore.quota

/** Sets the per-session message quota ([chatQuota]); 0 or less turns the quota off. */
fun LoginManager.setChatQuota(quota: Int) {
    ChatQuotaStore.quota = if (quota > 0) quota else 0
}

/** The quota binds only users without VIP (a VIP chats without limit). */
fun LoginManager.isQuotaEnabled(): Boolean = chatQuota() > 0 && !(userProps?.isVip ?: false)

internal object ChatQuotaStore {
    @Volatile
    var quota: Int = 0
}
