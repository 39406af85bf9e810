package app.relationship

class FriendLoadMoreJob(
    private val viewModel: FriendViewModel
) {
    suspend fun run() {
        // Appends the next page to the current list instead of replacing it.
        viewModel.doRealRefresh(false)
    }
}
