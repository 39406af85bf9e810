/*
 * Opens the user modal with source "recommend" inside a checkAuth block and listens for its
 * result.
 */
package app.voicecall

import app.auth.checkAuth
import app.navigation.ModalRouter
import cn.jalvatra.android.api.user.UserInfo

suspend fun userItemClick(fragment: UsersVoiceCallFragment, userInfo: UserInfo) {
    fragment.requireActivity().checkAuth(39) {
                ModalRouter.getInstance().request(
                    endpoint = "user",
                            extras = mapOf("userInfo" to userInfo, "source" to "recommend")
                ) { result ->
                    if (result == "action_sayhi") {
                        // Only the "action_sayhi" result marks this user as greeted; any other
                        // result is ignored.
                        fragment.getViewModel().markSayHiSent(userInfo.id, true)
                    }
                }
            }
        }
