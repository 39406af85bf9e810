/*
 * Toggles the like state of the shown user through the page's view model, then shows a toast once
 * the response carries data.
 */
package app.userdetail

import app.permission.AppUiUtils
import app.userdetail.UserDetailFragment as UserPage
import cn.jalvatra.android.R

class LikeClickCoroutine(
    private val userPage: UserPage
) {
    suspend fun run() {
        val response = userPage.userViewModel.toggleLike()
        response.onDataAsync { added ->
            if (added) {
                AppUiUtils.showToastFromResource(userPage.requireContext(), R.string.like_done)
            } else {
                AppUiUtils.showToastFromResource(userPage.requireContext(), R.string.like_undo_done)
            }
        }
    }

}
