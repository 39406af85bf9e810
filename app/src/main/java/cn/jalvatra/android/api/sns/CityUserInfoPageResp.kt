package cn.jalvatra.android.api.sns

import cn.jalvatra.android.api.user.UserInfo
import com.google.gson.annotations.SerializedName

/** One page of the users near the caller's city, and the page number it is. */
data class CityUserInfoPageResp(
    @SerializedName("user_list") val users: List<UserInfo>? = null,
    @SerializedName("page") val page: Int = 0
)
