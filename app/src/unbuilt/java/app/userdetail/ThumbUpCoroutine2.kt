package app.userdetail

import app.AppContainer
import app.auth.checkAuth
import kotlin.coroutines.EmptyCoroutineContext
import cn.jalvatra.android.features.kingkong.feed.FeedsModel
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineStart

// 点赞协程
private suspend fun thumbUpCoroutine2(
    page: UserTimelinePage,
    feedsModel: FeedsModel,
    z: Boolean
) {
    // The like runs only once checkAuth passes. It is launched in the view model's scope, not the
    // page's.
    checkAuth(page.requireActivity(), 37) {
        BuildersKt.launch(AppContainer.viewModelScope(page.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ThumbUpCoroutine(feedsModel.feedId, page.viewModel, null, z))
    }
}
