/*
 * Turns a link carrying a userId parameter into a user profile screen. It parses the id, loads the
 * user's detail through callApiV2, and navigates to the "user" route with both the converted user
 * info and the loaded detail as arguments. A missing id or a failed load ends in
 * IllegalArgumentException.
 */
package app.route

import app.api.callApiV2
import app.login.LoginManager
import app.navigation.NavigationHost
import app.webpage.UrlUtils
import location.getOrNull

class HardenUrlUserHandler(
    private val url: String, private val channel: NavigationHost
) {
    suspend fun handle() {
        val userIdStr = UrlUtils.parseParams(url).getOrNull("userId")
        // A non-numeric value makes toLong throw NumberFormatException, so only an absent
        // parameter reaches the null check below.
        val userId = userIdStr?.toLong()

        if (userId == null) {
            throw IllegalArgumentException("user id is null")
        }

        val result = callApiV2(
            null,
            execute = UserDetailCoroutine(userId)
        )
        val userDetail = result.valueOrNull()

        when (userDetail) {
            null -> throw IllegalArgumentException("get user info failed")
            else -> {
                val gender = userDetail.userInfo.gender
                // A profile whose gender equals the logged-in account's gender is skipped without
                // navigating.
                if (gender == LoginManager.gender) {
                    return
                }

                val userInfo = userDetail.userInfo.toUserInfo()

                val nextRoute: Map<String, Any> =
                    mapOf("userInfo" to userInfo, "userDetail" to userDetail)
                channel.navigate(
                    route = "user", args = nextRoute
                )
            }
        }
    }
}
