package app.userdetail

import androidx.lifecycle.LiveData
import app.api.callApiV2
import app.payment.SayHiContinuation
import app.result.Result
import pub.fury.meta.Failure

/**
 * The say-hi request (sns/titan/sayhi) to [userId] with the coordinates ([lat]/[lon], both null
 * when no location is known) and the source held by [sayHiLiveData].
 */
suspend fun ApiSayHi(
    userId: Long,
    sayHiLiveData: LiveData<*>?,
    lat: String?,
    lon: String?,
): Result<Unit> = callApiV2(null, SayHiContinuation(userId, sayHiLiveData, lat, lon))

/** location.showFailure under the argument name the page's say-hi uses: [cancelableDialog] is its retry flag. */
fun Failure.showFailure(cancelableDialog: Boolean) = location.showFailure(this, retry = cancelableDialog)
