package app.match.video

/**
 * Appends the next page to the current records.
 */
suspend fun loadMoreRecords(viewModel: VideoMatchHistoryViewModel) {
    viewModel.doRealRefresh(isRefresh = false,)
}
