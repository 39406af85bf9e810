/*
 * Opens the user route, passing the given UserInfo under the userInfo key.
 */
package chat.session

import app.navigation.ModalRouter
import cn.jalvatra.android.api.user.UserInfo

suspend fun userInfoEventCoroutine(page: ChatSessionPage, info: UserInfo) {
    ModalRouter.getInstance().pushRoute(
        "user",
        mapOf("userInfo" to info)
    )
}
