/*
 * Resets the page to 0 before calling loadFeeds with true.
 */
package app.userdetail

class TimeLineRefresh(
    val pageId: Long,
    val viewModel: TimeLineViewModel
) {
    suspend operator fun invoke() {
        viewModel.page = 0
        viewModel.loadFeeds(pageId, true)
    }
}
