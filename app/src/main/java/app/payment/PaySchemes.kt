package app.payment

import app.cache.ResponseHandler
import app.navigation.NavigationHost
import app.result.Result

/**
 * Runs a pay scheme taken from [app.cache.CacheRegistry.store] (which holds it as a plain object)
 * as the [ResponseHandler] it is: [payType], [orderId] and [sid] go to the scheme unchanged. The
 * purchase flow keeps only whether the payment failed, so a failure comes back as it is and any
 * other answer as success.
 */
internal suspend fun Any.handle(
    payType: String,
    orderId: String,
    sid: String,
    uiCallback: NavigationHost?
): Result<Unit> {
    val answer = (this as ResponseHandler).handle(payType, orderId, sid, uiCallback)
    return if (answer is Result.Error<*>) Result.Error(answer.error) else Result.Success(Unit)
}
