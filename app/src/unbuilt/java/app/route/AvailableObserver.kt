package app.route

import android.util.Log
import im.MessageConnectManagerServiceV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import packet.Packet
import pb.base.DeviceStatusRequest
import result.ApiResult

class AvailableObserver(private val statusRequest: Packet<DeviceStatusRequest>){

    suspend fun reportStatus(){
        withContext(Dispatchers.IO){
            val status = statusRequest.payload?.status?.name ?: "-"
            val result = MessageConnectManagerServiceV2.getInstance().reportDeviceStatus(statusRequest)
            if (result is ApiResult.Success) {
                if(com.google.gson.internal.g_2.a){
                    Log.v("NET/IM/CM/S2","report device status [CALL] [${status}] done. ${androidx.activity.o_2.h(statusRequest)}")
                }
            }
            if (result is ApiResult.Error) {
                if(com.google.gson.internal.g_2.a){
                    Log.v("NET/IM/CM/S2","report device status [CALL] [${status}] failed. ${androidx.activity.o_2.h(statusRequest)} ${result.failure.message}")
                }
            }
        }
    }
}
