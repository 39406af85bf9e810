/*
 * Asks the user to confirm spending model.needScore on a diamond item, then calls exchangeCoin
 * with model.sn behind a loading dialog and shows either the failure or a result modal. Control
 * runs one way through exchange(). A declined or empty dialog answer ends it before any request is
 * made. On both outcomes the loading dialog is dismissed before anything else appears, and on
 * success the user's props are refreshed so the modal can show the new coin balance.
 */
package app.profit

import app.api.callApiV2
import app.dialog.ConfirmDialog
import app.dialog.LoadingDialog
import app.login.LoginManager
import app.navigation.ModalRouter
import app.result.Result
import cn.jalvatra.android.R
import cn.jalvatra.android.features.profit.ExchangeDiamondsModel
import kotlinx.coroutines.delay
import location.showFailure

internal class ExchangeDiamondsJob(
    private val model: ExchangeDiamondsModel,
    private val page: IntegralFragment2,
) {
    suspend fun exchange() {
        // When title is null or empty, coin plus the diamond suffix is used instead, so coin 100
        // gives "100钻石".
        val title = model.title?.takeIf { it.isNotEmpty() } ?: "${model.coin}钻石"
        // Both a null result and false from the dialog return before the API is called.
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
                ProfitApi.getApi().exchangeCoin(cb, model.sn)
            },
        )
        when (result) {
            is Result.Error -> {
                LoadingDialog.dismiss(ModalRouter.requestClient)
                result.error.showFailure(false)
                return
            }

            is Result.Success -> {
                LoadingDialog.dismiss(ModalRouter.requestClient)
                delay(200)
                // This must finish before the map below is built, because left_str reads
                // LoginManager.userProps?.coin; if the props are still null, the balance shows 0.
                LoginManager.refreshProps()
                ModalRouter.requestClient.showProfitResult(
                    routeName = "profitExchangeResult",
                    resultDomain = mapOf(
                        "desc_str" to "兑换成功！$title" + "已进入钻石余额",
                        "title_str" to page.getString(R.string.profit_exchange_success),
                        "left_str" to "当前钻石余额:${LoginManager.userProps?.coin ?: 0}",
                    ),
                )
            }
        }
    }
}
