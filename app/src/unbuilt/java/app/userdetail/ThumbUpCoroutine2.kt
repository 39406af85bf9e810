/*
 * Wraps a like action in checkAuth with code 37; when the check runs its block, ThumbUpCoroutine
 * for the feed is launched in the view model's scope, carrying z through.
 */
package app.userdetail

import app.AppContainer
import app.auth.checkAuth
import app.coroutines.CoroutineLauncher
import cn.jalvatra.android.features.kingkong.feed.FeedsModel

// 点赞协程
private suspend fun thumbUpCoroutine2(
    page: UserTimelinePage,
    feedsModel: FeedsModel,
    z: Boolean
) {
    checkAuth(page.requireActivity(), 37) {
        CoroutineLauncher.launch(
            AppContainer.viewModelScope(page.viewModel),
            ThumbUpCoroutine(feedsModel.feedId, page.viewModel, null, z)
        )
    }
}
