/*
 * Forwards the page and menu position to UserPage.handleAction.
 */
package app.userdetail

import e2.UserPage

class MoreActionMenuCoroutine(
    val userPage: UserPage,
    val position: Int
) {
    suspend operator fun invoke() {
        UserPage.handleAction(userPage, position)
    }
}
