/*
 * Loads the next page of recommended feeds as a non-pull refresh.
 */
package app.feed

internal class DiscoverLoadMoreCoroutine(
    private val viewModel: DiscoverRecommendViewModel,
) {
    suspend operator fun invoke() {
        viewModel.doRealRefresh(pullToRefresh = false)
    }
}
