/*
 * Retrofit interface posting sid as a form field to fetch level details; getApi creates the
 * service once through Api.awaitService and returns that same instance afterwards.
 */
package app.level

import app.api.Api
import cn.jalvatra.android.features.kingkong.me.level.LevelPageModal
import pub.fury.network.http.Resp
import retrofit2.Call

interface LevelApi {

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("account/grow/detail")
    fun getLevelDetail(@retrofit2.http.Field("sid") sid: String): retrofit2.Call<Resp<LevelPageModal>>

    companion object {
        private lateinit var api: LevelApi

        suspend fun getApi(): LevelApi {
           if (!::api.isInitialized) {
                api = Api.awaitService(LevelApi::class.java)
           }
           return api
        }
    }
}
