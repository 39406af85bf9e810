package cn.jalvatra.android.api.user

import com.google.gson.annotations.SerializedName

/** The answer to a sign-in: who signed in and the session id later calls carry. */
data class LoginResp(
    @SerializedName("user_id") val userId: Long? = null,
    @SerializedName("session_id") val sessionId: String? = null
)
