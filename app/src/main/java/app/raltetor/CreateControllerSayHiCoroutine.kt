package app.raltetor

import app.auth.checkAuth
import app.navigation.ModalRouter
import cn.jalvatra.android.api.user.UserInfo
import scope.task.TaskScope

/**
 * Shows userInfo's card behind an auth check, but the greeting goes to targetUserInfo.
 */
class CreateControllerSayHiCoroutine(
    val page:         RalteTorPage,
    val userInfo:     UserInfo,
    val targetUserInfo: UserInfo
) : suspend (TaskScope) -> Unit {

    /** The form the Java sync handler builds it in, with a completion (always null there). */
    constructor(page: RalteTorPage, userInfo: UserInfo, targetUserInfo: UserInfo, completion: kotlin.coroutines.Continuation<*>?) :
        this(page, userInfo, targetUserInfo)

    override suspend fun invoke(scope: TaskScope) {
        checkAuth(page.requireActivity(), 39) {
            // open the user card; greeting from there says hi to the target user
            ModalRouter.getInstance().navigate(
                "user",
                mapOf("userInfo" to userInfo, "source" to "city")
            ) { action: String? ->
                if (action == "action_sayhi") {
                    // Any other action from the card, including null, sends nothing.
                    page.viewModel.sayHi(targetUserInfo.uid)
                }
            }
        }
    }
}
