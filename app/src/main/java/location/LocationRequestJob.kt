package location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import pub.fury.blast.error.TimeoutFailure
import pub.fury.meta.Failure
import kotlin.coroutines.Continuation

/**
 * The job a screen launches (on the main dispatcher) once the location permission may be asked
 * for: gets the location through [EasyLocation] and answers [onResult] exactly once with
 * `Result.Success(fix)`, or with `Result.Error(TimeoutFailure)` when no fix came within
 * [timeoutMillis], or with a plain Failure when EasyLocation had no fix to give.
 * The body does not suspend: the answer comes through [onResult], so invoking the job starts the
 * request and completes at once. [completion] is the slot of a compiled suspend lambda (callers
 * pass null).
 */
class LocationRequestJob(
    private val timeoutMillis: Long,
    private val onResult: (Result<Location>) -> Unit,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<*>) -> Any? {

    private val handler = Handler(Looper.getMainLooper())

    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        var answered = false
        val answerOnce: (Result<Location>) -> Unit = { result ->
            val first = synchronized(EasyLocation.lock.value) {
                if (answered) false else {
                    answered = true
                    true
                }
            }
            if (first) onResult(result)
        }
        val timeout = Runnable { answerOnce(Result.Error(TimeoutFailure(timeoutMillis))) }
        handler.postDelayed(timeout, timeoutMillis)
        EasyLocation.getLocation(context) { location: Location? ->
            handler.removeCallbacks(timeout)
            answerOnce(
                if (location != null) Result.Success(location)
                else Result.Error(Failure("location unavailable"))
            )
        }
        return Unit
    }
}
