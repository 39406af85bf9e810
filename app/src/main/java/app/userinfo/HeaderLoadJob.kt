/*
 * Toggles the like state through the page's view model and, when data comes back, updates the
 * follow text and shows a like or unlike toast.
 */
package app.userinfo

import cn.jalvatra.android.R
import location.showResToast

suspend fun headerLoadJob(page: UserProfileFragment): Unit {
    val likeResult = page.viewModel.toggleLike()

    likeResult.onDataAsync { isLiked: Boolean ->
        page.setFollowText(isLiked)
        if (isLiked) {
            showResToast(R.string.like_success)
        } else {
            showResToast(R.string.unlike_success)
        }
    }
}
