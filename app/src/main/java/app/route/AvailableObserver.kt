/*
 * Reports one device-status packet through the message client manager as a suspend function value
 * that a LaunchScope can launch. The work runs on the IO dispatcher, and both success and error
 * are logged verbosely only when a flag is set.
 */
package app.route

import android.util.Log
import im.client.ClientManager as MessageConnectManagerServiceV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.Request2 as Packet
import pb.base.DeviceStatusRequest
import app.result.Result as ApiResult
import scope.task.LaunchScope
import kotlin.coroutines.Continuation

class AvailableObserver(private val statusRequest: Packet<DeviceStatusRequest>) : suspend (LaunchScope) -> Unit {

    /**
     * The form the activity's device-status observer (ActivityEventObserver) launches it in:
     * [completion] is the slot the caller fills with null; the task is run by launch.
     */
    constructor(statusRequest: Packet<DeviceStatusRequest>, completion: Continuation<Unit>?) : this(statusRequest)

    /**
     * The launch scope is ignored; calling the object just runs reportStatus.
     */
    override suspend fun invoke(scope: LaunchScope) = reportStatus()

    suspend fun reportStatus(){
        withContext(Dispatchers.IO){
            // The status name is used only for logging and becomes "-" when the payload or its
            // status is null.
            val status = statusRequest.payload?.status?.name ?: "-"
            val result = MessageConnectManagerServiceV2.getInstance().reportDeviceStatus(statusRequest)
            if (result is ApiResult.Success) {
                if(com.google.gson.internal.g_2.a){
                    Log.v("NET/IM/CM/S2","report device status [CALL] [${status}] done. ${statusRequest}")
                }
            }
            if (result is ApiResult.Error) {
                if(com.google.gson.internal.g_2.a){
                    Log.v("NET/IM/CM/S2","report device status [CALL] [${status}] failed. ${statusRequest} ${result.failure.message}")
                }
            }
        }
    }
}
