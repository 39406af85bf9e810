package app.me

import cn.jalvatra.android.api.user.UserInfoRich
import cn.jalvatra.android.api.user.UserSetting

/** The user's settings (prices, switches) under the name UserViewModel reads them by. */
val UserInfoRich.userSetting: UserSetting?
    get() = setting
