/*
 * Sends one device status request through clientManager and only logs the outcome, so a failure is
 * neither rethrown nor returned. The status name in the log falls back to "-" when the request
 * data or its status is null.
 */
package im.client

import android.util.Log
import app.net.Request2
import app.result.Result
import com.google.gson.internal.g_2
import pb.base.DeviceStatusRequest

class ReportDeviceStatus(
    private val request: Request2<DeviceStatusRequest>,
    private val clientManager: ClientManager,
    private val userId: String
) {

    suspend fun report() {
        val statusName = request.data?.status?.name ?: "-"
        when (val result = clientManager.request(request)) {
            is Result.Success -> {
                if (g_2.a) {
                    Log.v(
                        "NET/IM/CM/S",
                        "report device status [$userId] [$statusName] done. $request"
                    )
                }
            }
            is Result.Error -> {
                if (g_2.a) {
                    Log.v(
                        "NET/IM/CM/S",
                        "report device status [$userId] [$statusName] failed. $request ${result.error.message}"
                    )
                }
            }
        }
    }

}
