package cn.jalvatra.android.api.user

import com.google.gson.annotations.SerializedName

/** The answer to user/rand_nickname: a nickname the server made up for the given sex. */
data class RandomNicknameResp(
    @SerializedName("nickname") val nickname: String = ""
)
