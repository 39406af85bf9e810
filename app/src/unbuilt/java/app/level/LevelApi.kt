package app.level

import app.api.Api
import cn.jalvatra.android.features.kingkong.me.level.LevelPageModal
import pub.fury.network.http.Resp
import retrofit2.Call

interface LevelApi {

    @ch.e_2
    @ch.o_2("account/grow/detail")
    fun getLevelDetail(@ch.c_2("sid") sid: String): Call<Resp<LevelPageModal>>

    companion object {
        private lateinit var api: LevelApi

        // The service is awaited only on the first call. Later calls return the cached instance.
        suspend fun getApi(): LevelApi {
           if (!::api.isInitialized) {
                api = Api.awaitService(LevelApi::class.java)
           }
           return api
        }
    }
}
