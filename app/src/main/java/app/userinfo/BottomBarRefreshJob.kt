/*
 * Fetches the profile user's non-video chat status from ChatRepo and, once data arrives, reloads
 * the page's view model in a coroutine launched on the page.
 */
package app.userinfo

import app.chat2.ChatRepo
import kotlinx.coroutines.launch
import com.google.android.material.button.MaterialButton

suspend fun bottomBarRefreshJob(secondView: MaterialButton, page: UserProfileFragment): Unit {
    val chatResult = ChatRepo.fetchChatStatus(
        secondView.getContext(),
        page.getUserInfo().getId(),
        isVideoCall = false
    )

    chatResult.onDataAsync {
        page.launch {
            page.viewModel.reload()
        }
    }
}
