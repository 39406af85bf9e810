/*
 * Sends the user through the WHO_SEE_ME payment flow; success restarts the page's load and an
 * error shows its failure.
 */
package minetia

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.navigation.ModalRouter
import app.payment.ChargeEntry
import app.payment.PayMgr
import app.result.Result
import kotlinx.coroutines.launch
import location.showFailure

suspend fun MineTiaPage.ChargeVipRefreshTask(context: Context, page: MineTiaPage, userId: Long?) {
    val navHost = ModalRouter.getInstance()
    val result =
        PayMgr.runSendMessage(
            context,
            navHost,
            ChargeEntry.WHO_SEE_ME,
            userId = userId,
        )
    if (result is Result.Success) {
        // The page is set to zero before the launch, so the load coroutine starts from the first
        // page.
        page.getViewModel().page = 0
        page.getViewModel().viewModelScope.launch(
            block = DoRealLoadCoroutine(
                page.getViewModel(),
                true,
            ),
        )
    }
    // Any result that is neither success nor error leaves the page unchanged.
    if (result is Result.Error) {
        (result as Result.Error).error.showFailure(true)
    }
}
