package app.feed

import app.auth.checkAuth
import app.container.AppContainer
import cn.jalvatra.android.features.kingkong.feed.FeedsModel
import kotlinx.coroutines.launch

/**
 * Checks auth, then launches the like or unlike of a feed in the view model's scope.
 */
suspend fun feedLikeClickCoroutine(
    page: DiscoverFeedPage,
    feed: FeedsModel,
    liked: Boolean
) {
    val activity = page.requireActivity()
    checkAuth(activity, 37) {
        val viewModel = page.viewModel
        val feedId = feed.feedId
        // launch returns at once, so this function does not wait for the like request to finish.
        AppContainer.scopeOf(viewModel).launch(
            block = ThumbUpCoroutine2(liked, viewModel, feedId)
        )
    }
}
