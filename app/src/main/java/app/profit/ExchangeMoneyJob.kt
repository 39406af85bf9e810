/*
 * Runs the same confirm, request and result flow as the diamond exchange, but for a money item:
 * exchangeMoney is called with model.sn. On success, the page's profitViewModel is refreshed while
 * the loading dialog is still showing. The balance in the result modal comes from that refresh
 * rather than from LoginManager, so the modal is built only after refreshProfitDataAsync has
 * returned.
 */
package app.profit

import app.api.callApiV2
import app.dialog.ConfirmDialog
import app.dialog.LoadingDialog
import app.navigation.ModalRouter
import app.result.Result
import cn.jalvatra.android.R
import cn.jalvatra.android.features.profit.ExchangeMoneyModel
import cn.jalvatra.android.features.profit.ProfitInfo
import kotlinx.coroutines.delay
import location.showFailure

internal class ExchangeMoneyJob(
    private val model: ExchangeMoneyModel,
    private val page: IntegralFragment2,
) {
    suspend fun exchange() {
        // When title is null or empty, money plus the yuan suffix is used instead, so money 5
        // gives "5元".
        val title = model.title?.takeIf { it.isNotEmpty() } ?: "${model.money}元"
        // Both a null result and false from the dialog return before any request is sent.
        val isConfirm =
            ConfirmDialog.showAndAwait(
                content = "是否花费\n${model.needScore}积分兑换$title?",
                isCancel = true,
                showConfirmBtn = true,
                cancelOnTouchOutside = false,
                confirmText = page.getString(R.string.confirm),
                cancelText = page.getString(R.string.cancel),
            ) ?: return
        if (isConfirm.not()) return
        LoadingDialog.show(ModalRouter.requestClient)
        val result = callApiV2(
            null,
            f = { cb ->
                ProfitApi.getApi().exchangeMoney(cb, model.sn)
            },
        )
        when (result) {
            is Result.Error -> {
                LoadingDialog.dismiss(ModalRouter.requestClient)
                result.error.showFailure(false)
                return
            }

            is Result.Success -> {
                // The refresh runs before the loading dialog is dismissed, so the dialog stays up
                // while the new profit data is fetched; the modal's balance depends on this
                // result.
                val profitResult =
                    page.profitViewModel.refreshProfitDataAsync()
                LoadingDialog.dismiss(ModalRouter.requestClient)
                delay(200)
                // A null from getOrNull leaves profitInfo null, so left_str falls back to the
                // balance text "0".
                val profitInfo = profitResult.getOrNull() as ProfitInfo?
                ModalRouter.requestClient.showProfitResult(
                    routeName = "profitExchangeResult",
                    resultDomain = mapOf(
                        "desc_str" to "兑换成功！$title" + "已进入余额",
                        "title_str" to page.getString(R.string.profit_exchange_success),
                        "left_str" to "当前余额:${profitInfo?.money ?: "0"}",
                    ),
                )
            }
        }
    }
}
