package lorsafen

class RefreshJob(private val viewModel: LorsaFenHistoryViewModel) {

    /**
     * Replaces the current records with the fetched page instead of appending.
     */
    suspend fun run() {
        viewModel.doRealRefresh(isRefresh = true)
    }

}
