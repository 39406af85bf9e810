/*
 * Chooses a working API host at startup. Boot tries each entry of Api.hostNames through
 * bootHost.loadItems and stops at the first one that returns item info, storing it in both
 * activeHost and hostInfo. If the final attempt failed, bootHost.handleFailure decides whether
 * boot gives up or starts over. Otherwise Api.retrofit is built on Api.baseUrl with ApiHelper's
 * default timeouts. bootHost must be assigned before boot runs.
 */
package app.boot

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.api.Api
import app.api.ApiHelper
import app.result.Result
import app.result.failure
import com.google.gson.internal.g_2
import pub.fury.blast.error.CancelFailure
import pub.fury.blast.error.LoginStateFailure
import pub.fury.meta.Failure

object AppHost {
    lateinit var bootHost: ProfileActions
    suspend fun boot(context: AppCompatActivity): Result<Unit> {
        // Once a host is chosen and a client exists, later calls return at once without any
        // network work.
        if(activeHost !=null && Api.retrofit != null)
            return Result.Success(Unit)
        var lastFailure: Failure? = null
        for (host in Api.hostNames.orEmpty()) {
            val (failure, info) = bootHost.loadItems(
                retrofit = ApiHelper.buildClient(
                    context,
                    host, 60L, 45L, 45L
                )
            ).toPair()
            // This is overwritten on every pass, so only the last host's failure is handled; a
            // success leaves it null.
            lastFailure = failure
            if (lastFailure != null) {
                // 登录失效或已取消时不再尝试其他 host
                if (lastFailure is LoginStateFailure || lastFailure is CancelFailure) {
                    // Breaking here keeps this failure in lastFailure, so handleFailure sees it
                    // instead of trying further hosts.
                    break
                } else if (g_2.e) {
                    Log.w("HOST", "bad host: $host")
                }
            } else {
                if (info != null) {
                    activeHost = info
                    hostInfo = info
                    break
                } else if (g_2.e) {
                    Log.w("HOST", "bad host: $host")
                }
            }
        }
        lastFailure.apply {
            if (this != null) {
                if (!bootHost.handleFailure(this, context)){
                    return failure()
                }
                // When handleFailure returns true, boot starts again from the first host.
                return boot(context)
            }
            // This is reached with no failure: a host returned info, the host list was empty, or
            // the last host returned neither info nor failure.
            Api.retrofit = ApiHelper.buildClient(
                context,
                Api.baseUrl!!,
                ApiHelper.connectTimeout, ApiHelper.readTimeout, ApiHelper.writeTimeout
            )
        }
        return Result.Success(Unit)
    }

    var activeHost: ItemInfo? = null

    /**
     * The host the app booted on, as the pay screens read it: set together with [activeHost];
     * reading it before boot chose a host throws (lateinit).
     */
    lateinit var hostInfo: ItemInfo
}
