/*
 * Performs one-tap mobile authentication in three steps: it waits until the auth feature is
 * available, gets a login token from the shared MobAuthHelper, and exchanges that token with the
 * server for a LoginResp. Each step runs only after the one before it succeeds, through the
 * flatMapAsync chain on Result. The final success or failure is logged behind the g_2 flags.
 */
package app.login

import android.content.Context
import android.util.Log
import app.result.Result
import app.login3.MobAuthHelper
import app.login3.MobAuthListener
import app.login3.LoginTokenLambda
import app.api.callRemoteV2
import cn.jalvatra.android.api.user.LoginResp
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pub.fury.login.mobauth.MobAuthSdkFailure

/**
 * Sets the listener on the shared helper before asking for the token, so LoginTokenLambda is in
 * place to resume this continuation with the result. The value 30000 is passed to getLoginToken.
 */
private suspend fun awaitLoginToken(context: Context): Result<String> = suspendCancellableCoroutine { continuation ->
    val listener = MobAuthListener(LoginTokenLambda(continuation))
    MobAuthHelper.authHelper.apply {
        setAuthListener(listener)
        getLoginToken(context, 30000)
    }
}

suspend fun mobAuthQuick(
    context: Context,
    mode: Int,
): Result<LoginResp> {

    // awaitFeatureAvailable may either return a Result at once or suspend and resume later through
    // the raw continuation.
    return suspendCoroutineUninterceptedOrReturn<Result<Unit>> { MobAuthHelper.awaitFeatureAvailable(it) }.flatMapAsync {
        awaitLoginToken(context)
    }.flatMapAsync { token ->
        callRemoteV2(f = MobAuthRequestContinuation(mode, token))
    }.onDataAsync {
        if (com.google.gson.internal.g_2.c) Log.i("AUTH", "on mob auth done: sid == ${it.sessionId}")
    }.onErrorAsync {
        if (com.google.gson.internal.g_2.c)
            Log.i(
                "AUTH", "on mob auth failed[${it.javaClass.simpleName}]: msg==${it.message} code==${
                    (it as? MobAuthSdkFailure)?.code
                }"
            )
    }
}
