package app.state

import app.config.ConfigManager
import cn.jalvatra.android.config.GiftSpec

/**
 * The account/config switches the chat screen reads: the restricted mode flags of the user config
 * and the shop gift lookup.
 */
object AuthState {
    /** Restricted (review) mode: the config flag that also lets checkAuth skip its ACL lookup. */
    @JvmStatic
    fun isBackend(): Boolean = ConfigManager.isExtraFlagOne

    /** Channel with limited features: the config's second extra flag. */
    @JvmStatic
    fun isLimitedChannel(): Boolean = ConfigManager.isExtraFlagTwo

    /** The shop gift with this id, or null when none matches or no shop config is loaded. */
    @JvmStatic
    fun findGiftSpec(giftId: String): GiftSpec? = ConfigManager.findGiftById(giftId)
}
