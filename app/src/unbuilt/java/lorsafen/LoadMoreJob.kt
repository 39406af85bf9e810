package lorsafen

class LoadMoreJob(
    private val viewModel: LorsaFenHistoryViewModel
) {
    /**
     * Adds the next page to the current records instead of replacing them.
     */
    suspend fun run() {
        viewModel.doRealRefresh(isRefresh = false)
    }
}
