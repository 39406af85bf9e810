package app.upgrade

import cn.jalvatra.android.config.ExtraInfo
import cn.jalvatra.android.config.UpgradeInfoResp

/** The call forms SplashPage reads the start-up config with. */

/** Whether the user must upgrade before going on. */
fun UpgradeInfoResp.isForce(): Boolean = isForce

/**
 * Whether a newer version is offered that the user may skip: one with somewhere to get it (a
 * download or a web page) that isn't forced.
 */
fun UpgradeInfoResp.isOptional(): Boolean =
    !isForce && (!downloadUrl.isNullOrEmpty() || !landPageUrl.isNullOrEmpty())

/** The app config's global switch (the A/B page variants, GlobalSwitch): its first flag. */
fun ExtraInfo.isSwitchOn(): Boolean = flagOne
