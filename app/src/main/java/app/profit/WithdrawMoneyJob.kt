/*
 * Runs a withdrawal: it asks the user to confirm the amount, then shows a loading dialog while
 * callApiV2 sends the withdraw request for the model's sn. On success it refreshes profit data
 * before dismissing the dialog, waits briefly and pushes the result route with the new balance; on
 * error it dismisses the dialog and shows the failure.
 */
package app.profit

import app.api.callApiV2
import app.dialog.ConfirmDialog
import app.dialog.LoadingDialog
import app.navigation.ModalRouter
import app.result.Result
import cn.jalvatra.android.R
import cn.jalvatra.android.features.profit.WithDrawModel
import kotlinx.coroutines.delay
import location.showFailure

suspend fun withdrawMoneyJob(model: WithDrawModel, page: ProfitFragment) {
    // 确认提现
    val moneyStr = model.title?.takeIf { it.isNotEmpty() } ?: ("${model.money}元")
    val messageText1 = "是否确认\n提现" + moneyStr + "?"
    
    val result = ConfirmDialog.Factory.showAndAwait(
        message = messageText1,
        hasNegativeButton = true,
        cancelable = true,
        canceledOnTouchOutside = false,
        negativeBtnStr = page.getString(R.string.abc_common_cancel),
        positiveBtnStr = page.getString(R.string.abc_common_OK)
    )
    
    // A cancelled or dismissed dialog gives a non-true result and ends the job before any request.
    if (result != true) return
    
    // 显示加载
    LoadingDialog.show(ModalRouter.getInstance())
    
    // 使用 callApiV2
    val apiResult = callApiV2(null) {
        ProfitApi.getApi().withdraw(sid = it, sn = model.sn)
    }
    
    when (apiResult) {
        is Result.Success -> {
            // 刷新收益信息，用于展示当前可提现余额
            val profitResult = page.profitViewModel.refreshProfitDataAsync()
            LoadingDialog.dismiss(ModalRouter.getInstance())
            // 短暂延时后再显示结果页
            delay(200)
            
            // If the profit refresh fails, the balance shows as 0.
            val money = profitResult.getOrNull()?.money ?: "0"
            
            // 跳转成功页
            ModalRouter.getInstance().pushRoute(
                "profitExchangeResult",
                mapOf(
                    "desc_str" to "提现申请成功！5个工作日内到账!",
                    "title_str" to page.getString(R.string.profit_exchange_success),
                    "left_str" to ("当前可提现余额:${money}")
                )
            )
        }
        is Result.Error -> {
            LoadingDialog.dismiss(ModalRouter.getInstance())
            apiResult.error.showFailure()
        }
    }
}
