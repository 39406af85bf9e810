/*
 * Opens the "withdraw" modal from a ProfitPage, only from inside the block passed to
 * checkAliPayAuth.
 */
package app.profit

import app.navigation.ModalRouter
import app.navigation.NavigationHost

suspend fun ProfitPage.withdrawCoroutine() {
    checkAliPayAuth {
        app.navigation.openModal(
            modal = ModalRouter.Companion.getInstance(),
            key = "withdraw",
        )
    }
}
