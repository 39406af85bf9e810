/*
 * Builds the click listener for a call-screen avatar. On click it disables the avatar, calls
 * CallService.switchToFabUi, waits, and then opens the peer's "user" page through the modal router
 * from inside the checkAuth callback.
 */
package app.call.ui2

import android.view.View
import app.auth.checkAuth
import app.call.CallService
import app.chat4.toApiUserInfo
import app.message.ChatMessageUtilsKt.getPeerUser
import app.navigation.ModalRouter
import app.navigation.NavigationHost
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scope.task.launchDelayed

internal inline fun TTCallUI.avatarClickListener(avatar: View): View.OnClickListener =
    View.OnClickListener {
        // Ignore further clicks for 500 ms
        avatar.isClickable = false
        MainScope().launch {
            CallService.switchToFabUi()
            // The peer user info is read only after this 150 ms pause, and navigation is queued
            // after it.
            delay(150)
            val userInfo = getPeerUser(R0()).toApiUserInfo()
            this@avatarClickListener.launchDelayed(0) {
                checkAuth(activity = activity, channel_id = 39) {
                    NavigationHost.show(
                        ModalRouter.getInstance(),
                        "user",
                        mapOf(Pair(
                            "userInfo",
                            userInfo
                        ))
                    )
                }
            }
        }
        // Re-enabling is tied to the view, not to the coroutine. After 500 ms the avatar is
        // clickable again even if the user page has not opened yet.
        avatar.postDelayed({ avatar.isClickable = true }, 500)
    }
