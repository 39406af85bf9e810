package velralor

class ConsumeLogRefreshAction(
    private val viewModel: ConsumeLogVM
) {
    suspend operator fun invoke() {
        // Start from the first page because this is a full reload that replaces the list.
        viewModel.page = 0
        viewModel.fetchConsumeLogs(true)
    }
}
