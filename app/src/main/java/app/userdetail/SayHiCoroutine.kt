/*
 * Sends a greeting request on the I/O thread pool and applies the outcome to the user page.
 * SayHiCoroutine wraps the private function as a suspend (LaunchScope) -> Unit so a launcher can
 * run it.
 */
package app.userdetail

import android.content.Context
import android.location.Location
import android.util.Log
import app.api.callApiV2
import app.cache.ResultCheck
import app.coroutines.ExecutorDispatcher
import app.payment.SayHiContinuation
import app.permission.AppUiUtils
import app.result.Result
import location.ThreadPools
import location.showFailure
import sayhi.owner
import app.assistant.BuildConfig
import app.userdetail.UserDetailFragment as UserPage
import cn.jalvatra.android.R
import kotlin.coroutines.Continuation
import scope.task.LaunchScope

private suspend fun sayHiCoroutine(timestamp: Long, location: Location?, page :UserPage, context: Context) {
    // Latitude and longitude are passed as null when no location was given.
    val sayHiContinuation = SayHiContinuation(
        timestamp, owner,
        location?.latitude?.formatDouble(),
        location?.longitude?.formatDouble(),
        null
    )
    // The request is dispatched to ThreadPools.ioExecutor rather than run on the caller's thread.
    val result = callApiV2(
        ResultCheck.defaultCheck,
        sayHiContinuation,
        dispatcher = ExecutorDispatcher(ThreadPools.ioExecutor)
    )
    // On error the page state is left untouched: the message is logged only in debug builds, then
    // shown in a non-cancelable failure dialog.
    if (result is Result.Error) {
        val errMsg = result.error
        if (BuildConfig.DEBUG) Log.d("USER", "sayHiToUser failed with: $errMsg")
        errMsg.showFailure(cancelableDialog = false)
    }
    if (result is Result.Success) {
        val payload = result.value

        // Success touches the page in a fixed order: route marker, toast, then sayHiState last, so
        // its observers run after the route is already stored.
        page.pendingRoute = "action_sayhi"
        AppUiUtils.showToastFromResource(context, R.string.say_hi_success)
        page.userViewModel.sayHiState.setValue(true)
    }
}

/**
 * The greeting HelloClickSuspend starts on the page once the location is known (null without
 * one): [sayHiCoroutine] for [userId]. [completion] is the continuation slot the Java caller
 * passes (always null).
 */
class SayHiCoroutine(
    private val userId: Long,
    private val location: Location?,
    private val page: UserPage,
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (LaunchScope) -> Unit {
    /**
     * The scope argument is ignored; the call only forwards the stored values.
     */
    override suspend fun invoke(scope: LaunchScope) = sayHiCoroutine(userId, location, page, context)
}
