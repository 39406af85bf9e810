/*
 * Runs as a startup Initializer and reports the device's OAID to the attribution service in the
 * background. initialize only launches a coroutine on the default dispatcher and returns at once,
 * so startup never waits for the lookup or the upload. The upload sends the session id, a UUID,
 * the OAID and the fixed tag "tools", and its outcome is only logged.
 */
package app.route

import android.content.Context
import android.util.Log
import app.api.Api
import app.api.callRemoteV2
import app.attribution.AttributionApi
import app.holder.ListenerHolder
import app.ids.OaidHelper
import app.ids.UuidHelper
import app.login.LoginManager
import app.result.Result
import app.startup2.Initializer
import com.google.gson.internal.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object OaidReportTask : Initializer {
    override suspend fun initialize(context: Context) {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // The lookup is given 10100 ms, and any result other than Success ends the task
                // without an upload.
                when (val result = OaidHelper.getDeviceIdsAsync(context, timeoutMillis = 10100)) {
                    is Result.Success -> {
                        val idSupplier = result.value
                        // When the supplier reports no OAID support, nothing is sent.
                        if (idSupplier.isSupported) {
                            val oaid = idSupplier.oaid
                            val reportOaid =
                                callRemoteV2(null) {
                                    Api.createService(AttributionApi::class.java).uploadAttribution(
                                        LoginManager.sessionId,
                                        UuidHelper.uuid(),
                                        oaid,
                                        "tools"
                                    )
                                }
                            when (reportOaid) {
                                is Result.Success -> {
                                    // Logging here and in the other branches happens only when
                                    // g_2.b is true.
                                    if (g_2.b) {
                                        Log.d(TAG, "report oaid done.")
                                    }
                                }

                                is Result.Error -> {
                                    if (g_2.b) {
                                        Log.d(TAG, "report oaid failed. ${reportOaid.error.message}")
                                    }
                                }
                            }
                        }

                    }

                    else -> {}
                }
            } catch (e: Error) {
                // Only an Error thrown during the lookup or the upload lands here. onStart on
                // ListenerHolder.provider runs before the optional log line.
                ListenerHolder.provider.onStart()
                if (g_2.b) {
                    Log.d(TAG, "get oaid failed. ${e.localizedMessage}")
                }
            }

        }
    }

    private const val TAG = "OAID"
}
