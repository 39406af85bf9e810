/*
 * Declares a form-encoded POST endpoint that fetches the task list for a session id. Its companion
 * builds the service through Api.awaitService on first use and keeps it in api.
 */
package app.mission

import retrofit2.Call
import app.api.Api
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import cn.jalvatra.android.features.launcher.mission.TasksResp
import pub.fury.network.http.Resp

interface MissionApi {

    /**
     * 任务中心
     */
    @FormUrlEncoded
    @POST("playground/task/list")
    fun getTasks(@Field("sid") sid: String): Call<Resp<TasksResp>>

    companion object {
        lateinit var api: MissionApi

        suspend fun getApi(): MissionApi {
            if (!::api.isInitialized) {
                api = Api.awaitService(MissionApi::class.java)
            }
            return api
        }
    }
}
