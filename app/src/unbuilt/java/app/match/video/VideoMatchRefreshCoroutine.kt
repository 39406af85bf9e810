package app.match.video

/**
 * Replaces the current records with the fetched page.
 */
suspend fun refreshRecords(viewModel: VideoMatchHistoryViewModel) {
    viewModel.doRealRefresh(isRefresh = true)
}
