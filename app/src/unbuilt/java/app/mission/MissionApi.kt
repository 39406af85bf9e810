package app.mission

import retrofit2.Call
import app.api.Api
import app.annotation.c_2
import app.annotation.e_2
import app.annotation.o_2
import cn.jalvatra.android.features.launcher.mission.TasksResp
import pub.fury.network.http.Resp

interface MissionApi {

    /**
     * 任务中心
     */
    @e_2
    @o_2("playground/task/list")
    fun getTasks(@c_2("sid") sid: String): Call<Resp<TasksResp>>

    companion object {
        lateinit var api: MissionApi

        // Builds the service on the first call only; later calls return the cached instance
        // without awaiting again.
        suspend fun getApi(): MissionApi {
            if (!::api.isInitialized) {
                api = Api.awaitService(MissionApi::class.java)
            }
            return api
        }
    }
}
