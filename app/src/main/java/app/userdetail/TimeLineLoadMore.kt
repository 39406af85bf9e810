/*
 * Loads feeds for pageId with false and leaves the page counter as it is.
 */
package app.userdetail

class TimeLineLoadMore(
    val pageId: Long,
    val timeLineViewModel: TimeLineViewModel
) {
    suspend operator fun invoke(): Unit {
        timeLineViewModel.loadFeeds(pageId, false)
    }
}
