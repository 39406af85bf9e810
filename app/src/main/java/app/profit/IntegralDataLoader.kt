/*
 * Fetches the coin and money exchange tables one after the other, each list going to
 * ExchangeViewModel's LiveData or its error to showFailure. The money request starts only after
 * the coin request returns, and exchangeEnabled is set true at the end even when both calls
 * failed.
 */
package app.profit

import app.api.callApiV2
import app.result.Result
import cn.jalvatra.android.features.profit.ExchangeDiamondsResp
import cn.jalvatra.android.features.profit.ExchangeMoneyResp
import location.showFailure

class IntegralDataLoader(private val viewModel: ExchangeViewModel) {
    suspend fun load() {
        val result = callApiV2{ ProfitApi.getApi().fetchCoinExchangeRatio(it) }
        if (result is Result.Success) {
            val response = result.value
            viewModel.diamonds.value = response.list
        }
        if (result is Result.Error) {
            result.error.showFailure()
        }
        val result2 = callApiV2{ ProfitApi.getApi().fetchMoneyExchangeRatio(it) }
        if (result2 is Result.Success) {
            val response = result2.value
            viewModel.moneyItems.value = response.list
        }
        if (result2 is Result.Error) {
            result2.error.showFailure()
        }
        viewModel.exchangeEnabled.value = true
    }
}
