package app.userdetail

import app.feed.FeedsApi

/**
 * Requests page viewModel.page + 1 of the user's feeds and returns the API result without touching
 * the view model.
 */
suspend fun refreshFeeds(
    token: String,
    userId: Long,
    viewModel: TimeLineViewModel,
) = FeedsApi.getApi().listFeedsByUser(
    sid = token,
    userId = userId,
    page = viewModel.page + 1,
)
