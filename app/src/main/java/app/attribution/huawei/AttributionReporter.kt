/*
 * Sends Huawei attribution data to the backend and returns the first successful response. It tries
 * up to five times, pausing longer after each failed or empty attempt, and returns the last
 * failure if every attempt falls short.
 */
package app.attribution.huawei

import app.api.Api
import app.api.callRemoteV2
import app.attribution.AttributionApi
import app.result.Result
import app.result.failure
import cn.jalvatra.android.attribution.AttributionTokenResp
import kotlinx.coroutines.delay
import pub.fury.blast.error.UnknownFailure
import pub.fury.meta.Failure

internal object AttributionReporter {
    suspend fun reportWithRetry(
        info: HuaweiAttributionInfo,
        uuid: String,
        block: suspend () -> String
    ): Result<AttributionTokenResp> {
        var lastFailure: Failure? = null

        // The pause after each attempt grows by two seconds: 1s, 3s, 5s, 7s, then 9s for attempts
        // 0 through 4.
        for (attempt in 0 until 5) {
            val result = callRemoteV2 {
                val service = Api.awaitService(AttributionApi::class.java)
                // The block runs inside every attempt, so each retry asks for a fresh channel
                // token.
                val channelToken = block()
                service.reportHuaweiAttribution(
                    channelToken,
                    uuid,
                    info.trackId,
                    info.enterAgTime,
                    info.installTime,
                    "tools"
                )
            }

            val (failure, data) = result.toPair()
            lastFailure = failure

            // Success: no failure and data is not null
            if (failure == null && data != null) {
                return Result.Success(data)
            }

            // Failed or null data, wait before retry
            delay((1 + attempt * 2) * 1000L)
        }

        // lastFailure is null when the final attempt had no failure but returned null data; an
        // UnknownFailure is returned then.
        return failure(lastFailure ?: UnknownFailure(null))
    }
}
