/*
 * Fetches the withdrawal levels with the session token and publishes their list to models; on
 * error it only shows the failure, leaving models unchanged.
 */
package app.profit

import app.api.callApiV2
import app.result.Result
import location.showFailure

suspend fun withdrawDataLoadJob(viewModel: WithdrawModelViewModel) {
    // 使用 callApiV2
    val result =
        callApiV2(null) { token ->
            ProfitApi.getApi().fetchWithdrawLevels(sid = token)
        }
    
    when (result) {
        is Result.Success -> {
            val data = result.value
            viewModel.models.value = data.list
        }
        
        is Result.Error -> {
            result.error.showFailure()
        }
    }
}
