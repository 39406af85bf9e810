package lorsafen

import cn.jalvatra.android.api.sns.CityUserInfoPageResp
import cn.jalvatra.android.api.user.UserInfo

/** The users of the page, under the name the radar loader reads. */
val CityUserInfoPageResp.userList: List<UserInfo>?
    get() = users
