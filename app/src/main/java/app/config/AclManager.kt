package app.config

import cn.jalvatra.android.config.AclFuncAvailableLevelInfo
import cn.jalvatra.android.config.AclInfo

/**
 * The signed-in user's permissions from the last config (set by ConfigManager), read by
 * app.auth.AuthUtilsKt.checkAuth and the unlock-level prompt.
 */
object AclManager {

    @JvmField
    var aclInfo: AclInfo? = null

    @JvmField
    var aclFuncAvailableLevelInfo: AclFuncAvailableLevelInfo? = null
}
