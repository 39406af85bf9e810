package cn.jalvatra.android.features.kingkong.local

import cn.jalvatra.android.api.user.UserInfo

/**
 * The level badges the like list shows beside a user. UserInfo carries no level fields of its own;
 * the server's charm_level/wealth_level (the names UserInfoRich reads) come in its extras, and a
 * level above 0 earns the badge.
 */
val UserInfo.hasCharmBadge: Boolean
    get() = (extras?.get("charm_level")?.toIntOrNull() ?: 0) > 0

val UserInfo.hasWealthBadge: Boolean
    get() = (extras?.get("wealth_level")?.toIntOrNull() ?: 0) > 0
