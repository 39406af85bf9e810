package app.profit

import androidx.fragment.app.Fragment
import app.api.ApiHelper
import app.api.toFailure
import app.result.Result
import cn.jalvatra.android.features.profit.ExchangeDiamondsModel
import cn.jalvatra.android.features.profit.ExchangeMoneyModel
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import location.ThreadPools
import pub.fury.blast.error.LoginStateException
import pub.fury.meta.Failure
import pub.fury.network.http.Resp
import retrofit2.await

/**
 * The server's answer to an exchange request of the integral page: its [code] and message [msg].
 * [SuccessResponse] is an accepted request; any other answer is a refusal (not enough score, an
 * option gone, ...).
 */
open class ExchangeResponse(val code: Int, val msg: String?)

/** An exchange the server accepted: the balance has changed. */
class SuccessResponse(code: Int, msg: String?) : ExchangeResponse(code, msg)

/** An exchange request the server answered with an HTTP error status [code] (the body is no answer). */
class HttpException(val code: Int, message: String?) : Failure(message)

/**
 * Runs [block] (a request of the integral page) on the IO pool: its value as a success; an HTTP
 * error status as [HttpException]; any other exception as the failure [toFailure] makes of it.
 */
suspend fun <T> callApi(block: suspend () -> T): Result<T> = try {
    withContext(ThreadPools.ioExecutor.asCoroutineDispatcher()) {
        Result.Success(block())
    }
} catch (e: retrofit2.HttpException) {
    Result.Error(HttpException(e.code(), e.message()))
} catch (e: Exception) {
    Result.Error(toFailure(e))
}

/** The exchange requests of the integral page, each sent with the session id. */
object IntegralExchangeCalls {
    /** Exchanges score for the diamond option [sn] (wealth/score/exchange_coin_do). */
    suspend fun exchangeDiamonds(sn: String): ExchangeResponse =
        ProfitApi.getApi().exchangeCoin(sid(), sn).await().toExchangeResponse()

    /** Exchanges score for the money option [sn] (wealth/score/exchange_money_do). */
    suspend fun exchangeMoney(sn: String): ExchangeResponse =
        ProfitApi.getApi().exchangeMoney(sid(), sn).await().toExchangeResponse()

    private suspend fun sid(): String = ApiHelper.sidGetter() ?: throw LoginStateException()

    private fun Resp<*>.toExchangeResponse(): ExchangeResponse =
        if (isValid()) SuccessResponse(code, msg) else ExchangeResponse(code, msg)
}

/** The integral page's exchange requests. */
fun api(): IntegralExchangeCalls = IntegralExchangeCalls

/**
 * The value of an exchange option under its JSON key (title, sn, coin, need_score, icon_url);
 * "coinBase" is the option's key the exchange is requested by, its [ExchangeDiamondsModel.sn].
 */
operator fun ExchangeDiamondsModel.get(key: String): Any? = when (key) {
    "coinBase", "sn" -> sn
    "title" -> title
    "coin" -> coin
    "need_score" -> needScore
    "icon_url" -> iconUrl
    else -> null
}

/**
 * The value of a money option under its JSON key (title, sn, money, need_score, icon_url);
 * "coinBase" is the option's key the exchange is requested by, its [ExchangeMoneyModel.sn].
 */
operator fun ExchangeMoneyModel.get(key: String): Any? = when (key) {
    "coinBase", "sn" -> sn
    "title" -> title
    "money" -> money
    "need_score" -> needScore
    "icon_url" -> iconUrl
    else -> null
}

/** Shows the server's message on an exchange answer (nothing when it sent none). */
fun Fragment.handleResponse(response: ExchangeResponse) {
    response.msg?.takeIf { it.isNotBlank() }?.let { toast(it) }
}

/** Shows an HTTP error of an exchange request: its message, else its status code. */
fun Fragment.handleResponse(exception: HttpException) {
    toast(exception.message?.takeIf { it.isNotBlank() } ?: "HTTP ${exception.code}")
}
