package app.userdetail

class MoreActionMenuCoroutine(
    val userPage: UserPage,
    val position: Int
) {
    /**
     * Passes the menu position unchanged; UserPage.handleAction decides what it means.
     */
    suspend operator fun invoke() {
        UserPage.handleAction(userPage, position)
    }
}
